/*
 * Stand-in for the billing SDK's native library libgugame158.so, which StartApplication loads.
 * It holds nothing: its Java face, com.Zenbevio.IAP.ParamTool, is a Java stand-in here.
 */
