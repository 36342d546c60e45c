/*
 * Displays an image passed in as the "bitmap" byte-array extra by decoding it and putting the
 * result into the bound ImageView. It expects the starting intent to carry that extra.
 */
package com.cy18.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy18.R;

public class JieQuTuPianActivity extends AppCompatActivity {

    @BindView(R.id.ceshi_jietu)
    ImageView ceshiJietu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_qu_tu_pian);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            byte[] bis = intent.getByteArrayExtra("bitmap");
            // decodeByteArray returns null for bytes that are not a supported image, which leaves
            // the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            ceshiJietu.setImageBitmap(bitmap);
        }
    }
}
