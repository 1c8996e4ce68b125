/*
 * At process start, publishes itself statically, loads a native library, runs third-party setup,
 * and reports app start when ParamTool.imp allows.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Application;
import android.content.Context;

import com.Zenbevio.IAP.GudaData;
import com.Zenbevio.IAP.ParamTool;
import com.example.demo_test.GudaActivity;

public class StartApplication extends Application {

	public static StartApplication instance;
	
	public static boolean cmInit;
	public static boolean cuInit;

	private static int phoneType;
	public static Context mContext;
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so the static instance is already set before the calls below run.
		instance = this;

		System.loadLibrary("gugame158");
		
		GudaActivity.ThirdPartyAppInit(this);

		if (ParamTool.imp(this))
			GudaData.appStart(this);

	}

	public void onCreateAfter()
	{
		// Invokes Application.onCreate only, not this class's own onCreate body.
		super.onCreate();


	}


}
