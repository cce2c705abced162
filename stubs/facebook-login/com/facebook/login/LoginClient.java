// Stand-in for the Facebook SDK's LoginClient (the SDK's login request state); LoginManager's
// stand-in keeps its own state, so nothing here is used.
package com.facebook.login;

public class LoginClient {
}
