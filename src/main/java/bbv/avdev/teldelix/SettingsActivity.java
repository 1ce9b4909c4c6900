package bbv.avdev.teldelix;

import core.AppState;

import app.teldelix.internal.ComponentDispatcher;

import insets.InsetsListener;

import N.F_2;
import N.Q_2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public RadioButton udpButton, tcpButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b_2.R(getWindow(), false);
        setContentView(R.layout.activity_settings_wrapper);
        k_2.a(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        b_2 supportActionBar = u();
        if(supportActionBar != null) {
            supportActionBar.T(true);
            supportActionBar.U();
        }
        InsetsListener insetsListener = new ComponentDispatcher(13);
        WeakHashMap viewMap = Q_2.a;
        F_2.u(toolbar, insetsListener);

        udpButton = findViewById(R.id.udpButton);
        tcpButton = findViewById(R.id.tcpButtom);

        // The buttons mirror the saved protocol; a value other than "udp" or "tcp" leaves both
        // unchecked.
        String savedProtocol = AppState.getProtocol(getApplicationContext());
        udpButton.setChecked(savedProtocol.equals("udp"));
        tcpButton.setChecked(savedProtocol.equals("tcp"));
    }

    // Handles radio button selection
    public void onRadioButtonClicked(View view){
        // Wired from the layout. Only a button that ends up checked saves its protocol and closes
        // the screen, so this method stores only "udp" or "tcp".
        boolean selected = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.udpButton:
                if(selected){
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppState.prefsName, MODE_PRIVATE);
                    // apply() updates the in-memory preferences at once, so the value is kept even
                    // though finish() follows immediately.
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
