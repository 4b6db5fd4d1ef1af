/*
 * Builds the start screen: it loads the layout, hands the ad container to AdLoader, and wires two
 * buttons. The song button opens SongActivity. The about button builds a title-less, cancelable
 * dialog whose OK button dismisses it.
 */
package com.zennebex.lagu_islami_anak_lengkap;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calbevia.btssongslyrics.AdLoader;

public class MainActivity extends AppCompatActivity {

    public LinearLayout adLayout;

    public Button aboutButton;

    public Button songButton;

    public Button okButton;

    public Dialog aboutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adLayout = findViewById(R.id.ladView);
        songButton = findViewById(R.id.btnsong);
        songButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SongActivity.class);
                startActivity(intent);
            }
        });
        aboutButton = findViewById(R.id.btnabout);
        // adLayout must already be looked up in the inflated layout, because AdLoader receives
        // that container to fill.
        AdLoader.load(this, adLayout);

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every press, so aboutDialog and okButton always refer
                // to the dialog shown most recently, and the OK listener dismisses that one.
                aboutDialog = new Dialog(MainActivity.this);
                aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                aboutDialog.setContentView(R.layout.dialog_about);
                aboutDialog.setCancelable(true);
                okButton = aboutDialog.findViewById(R.id.btnok);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aboutDialog.dismiss();
                    }
                });
                aboutDialog.show();
            }
        });
    }

}
