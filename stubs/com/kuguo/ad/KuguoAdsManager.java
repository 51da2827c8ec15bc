// Stand-in for the Kuguo ad push SDK, which no registry here serves: it receives and shows nothing.
package com.kuguo.ad;

import android.content.Context;

public class KuguoAdsManager {
	private static final KuguoAdsManager instance = new KuguoAdsManager();

	public static KuguoAdsManager getInstance() {
		return instance;
	}

	public void receivePushMessage(Context context, boolean enabled) {
	}

	public void showKuguoSprite(Context context, int position) {
	}
}
