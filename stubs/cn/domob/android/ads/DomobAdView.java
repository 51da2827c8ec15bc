// Stand-in for the Domob ad SDK's banner view, which no registry here serves: it fetches no ad
// and only shows a grey placeholder bar in the place the banner would take.
package cn.domob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class DomobAdView extends TextView {

	public DomobAdView(Context context, String publisherId, String size) {
		super(context);
		setText("广告 " + size);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setKeyword(String keyword) {
	}

	public void setUserGender(String gender) {
	}

	public void setUserBirthdayStr(String birthday) {
	}

	public void setUserPostcode(String postcode) {
	}
}
