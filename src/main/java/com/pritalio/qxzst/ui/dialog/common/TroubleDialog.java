/*
 * Reuses the EditPerfDialog layout. The description replaces the input row, one play button per
 * voice file goes in after it, and the cancel button is hidden so only confirm closes the dialog.
 * At most one MediaPlayer is held at a time. Playing another file or dismissing releases the
 * current one.
 */
package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.List;

/**
 * Shows a car's fault description and plays its recorded voice notes, one button per file.
 */
public class TroubleDialog extends EditPerfDialog {

    /**
     * Null when nothing is playing or after release.
     */
    private MediaPlayer player;

    public TroubleDialog(Context context, CarTrouble trouble) {
        super(context, "故障描述", "", 0);
        body.removeViewAt(1);
        TextView text = new TextView(context);
        // A null description is shown as empty text.
        text.setText(trouble.getTrouble() == null ? "" : trouble.getTrouble());
        body.addView(text, 1);
        List<String> files = trouble.getFiles();
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Final copy captured so each button plays its own file.
                final String file = files.get(i);
                Button play = new Button(context);
                play.setText("语音" + (i + 1));
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(file);
                    }
                });
                // Inserted at 2 + i above the button row, e.g. two files land at 2 and 3 and the
                // button row moves to 4.
                body.addView(play, 2 + i);
            }
        }
        // The last child is the button row from addButtons.
        body.getChildAt(body.getChildCount() - 1).findViewById(com.pritalio.qxzst.erp.R.id.leftButton)
                .setVisibility(View.GONE);
    }

    private void play(String file) {
        // Releases any earlier player so that playbacks never overlap.
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(file);
            // prepare runs synchronously. Any failure to open or prepare the file is caught, shown
            // as a toast, and the partly set-up player is released.
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastUtil.showShort("无法播放录音");
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onConfirm() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Releases the player before closing so playback stops with the dialog. Confirm also ends
        // here.
        stopPlaying();
        super.dismiss();
    }
}
