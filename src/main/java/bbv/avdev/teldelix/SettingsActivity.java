/*
 * Lets the user pick UDP or TCP as the connection protocol. The radio buttons start from the value
 * AppState.getProtocol returns. A click that leaves a button checked stores "connection_protocol"
 * in the preferences named by AppState.prefsName and closes the screen.
 */
package bbv.avdev.teldelix;

import core.AppState;

import app.teldelix.internal.ComponentDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public RadioButton udpButton, tcpButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_settings_wrapper);
        EdgeToEdge.enable(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        OnApplyWindowInsetsListener insetsListener = new ComponentDispatcher(13);
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsListener);

        udpButton = findViewById(R.id.udpButton);
        tcpButton = findViewById(R.id.tcpButtom);

        // A stored value other than "udp" or "tcp" leaves both buttons unchecked; savedProtocol
        // must be non-null, since equals is called on it.
        String savedProtocol = AppState.getProtocol(getApplicationContext());
        udpButton.setChecked(savedProtocol.equals("udp"));
        tcpButton.setChecked(savedProtocol.equals("tcp"));
    }

    // Handles radio button selection
    public void onRadioButtonClicked(View view){
        // Only a click that leaves the button checked saves and closes; otherwise nothing is
        // written.
        boolean selected = ((RadioButton) view).isChecked();

        // Buttons are told apart by view id, so this one method serves both radio buttons.
        switch(view.getId()) {
            case R.id.udpButton:
                if(selected){
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppState.prefsName, MODE_PRIVATE);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so finish() does not wait on storage.
                    preferences.edit().putString("connection_protocol", "udp").apply();
                    finish();
                }
                break;
            case R.id.tcpButtom:
                if(selected){
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppState.prefsName, MODE_PRIVATE);
                    preferences.edit().putString("connection_protocol", "tcp").apply();
                    finish();
                }
                break;
        }
    }
}
