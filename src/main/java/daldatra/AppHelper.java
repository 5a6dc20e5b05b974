/*
 * Application subclass whose onCreate only hands off to the platform's default startup.
 */
package daldatra;

import android.app.Application;

public class AppHelper extends Application{
	
  @Override
  public void onCreate() {
	  super.onCreate();
  }
}
