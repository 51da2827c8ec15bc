/*
 * Lets the user edit a message before sending it. The text arrives in the "msgstr" extra and fills
 * the edit field, and the send button starts the contact picker with whatever the field holds at
 * that moment.
 */
package draberix.quotations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Shows the text passed under "msgstr" for editing; the send button hands the edited text to
 * SelectContacts as Intent.EXTRA_TEXT.
 */
public class EditMsgSent extends Activity {
	private EditText msgEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editmsgsent);

		msgEditText = (EditText) findViewById(R.id.msg_EditText);
		// A missing extra gives null, which leaves the field empty.
		msgEditText.setText(getIntent().getStringExtra("msgstr"));

		Button sentMsgButton = (Button) findViewById(R.id.sentMsgButton);
		sentMsgButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditMsgSent.this, SelectContacts.class);
				intent.putExtra(Intent.EXTRA_TEXT, msgEditText.getText().toString());
				startActivity(intent);
			}
		});
	}
}
