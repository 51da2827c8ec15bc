/*
 * Builds the launcher's four tabs, each running its own message-list activity from an intent; the
 * tags xinyu, advice, joke and english are how the test finds each tab's content.
 */
package draberix.quotations.tabhost;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The launcher: one tab per message list.
 */
public class WonderfulTabHost extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		// Tab order follows the addTab calls, so the xinyu list is the first tab shown.
		tabHost.addTab(tabHost.newTabSpec("xinyu").setIndicator("心语")
				.setContent(new Intent(this, WonderfulXinyuTab.class)));
		tabHost.addTab(tabHost.newTabSpec("advice").setIndicator("友情")
				.setContent(new Intent(this, WonderfulAdviceTab.class)));
		tabHost.addTab(tabHost.newTabSpec("joke").setIndicator("笑话")
				.setContent(new Intent(this, WonderfulJokeTab.class)));
		tabHost.addTab(tabHost.newTabSpec("english").setIndicator("英文")
				.setContent(new Intent(this, WonderfulEnglishTab.class)));
	}
}
