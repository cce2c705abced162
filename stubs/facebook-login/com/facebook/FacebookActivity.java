// Stand-in for the Facebook SDK's FacebookActivity (the SDK's login screen); the login stand-in
// lets whoever answers its intent play that screen, so this one shows nothing.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
