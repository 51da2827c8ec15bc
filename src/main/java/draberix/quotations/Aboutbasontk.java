/*
 * Shows a fixed text, built in code with no layout resource, as this activity's whole screen.
 */
package draberix.quotations;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A short text about the app.
 */
public class Aboutbasontk extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView aboutText = new TextView(this);
		// Padding is given in raw pixels, so it looks thinner on denser screens.
		aboutText.setPadding(20, 20, 20, 20);
		aboutText.setText("短信祝福 1.0\n\n心语、友情、笑话和英文四类短信，可以直接转发给选中的联系人，"
				+ "也可以先编辑再发送，喜欢的短信可以收藏起来。");
		setContentView(aboutText);
	}
}
