package app.discover;

import c.i.c.u.c_2;
import c.i.c.u.j;

public class RemoteConfigHelper {
	public c_2 remoteConfig;

	/**
	 * Both values are set to 2000 once, here, before any lookup.
	 */
	public RemoteConfigHelper() {
		remoteConfig = c_2.b();
		remoteConfig.e = 2000;
		remoteConfig.f_3 = 2000;
	}

	public j getValue(String path) {
		return remoteConfig.e(path);
	}
}
