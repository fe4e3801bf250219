/*
 * Lets the user switch message tones on or off for three categories: internal controls, client
 * relations and platform notices. Each choice is stored as a boolean in SPUtil and defaults to on.
 * onNewCreateView binds the views, restores the toggles and then loads three sound samples into a
 * SoundPool. Turning a toggle on saves it and plays that category's sample at the current media
 * volume. onDestroyView unbinds the views and releases the pool.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.HashMap;

public class MessageToneFragment extends ContainerHeadFragment {

    @BindView(R.id.tgl_internal_controls)
    ToggleButton mTglInternalControls;
    @BindView(R.id.tgl_client_relations)
    ToggleButton mTglClientRelations;
    @BindView(R.id.tgl_platform_notice)
    ToggleButton mTglPlatformNotice;

    Unbinder unbinder;

    private SoundPool mSoundPool;
    /**
     * Maps category index 0, 1 or 2 to the sample id that SoundPool.load returned; playSound reads
     * it back by the same index.
     */
    private HashMap mMusicId = new HashMap();

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_tone, null);
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Sets each toggle before attaching the listener, so restoring saved values neither
        // rewrites them nor plays a sound.
        initView();
        initSound();
        return view;
    }

    private void initView() {
        middleTitle.setText("新消息提示音");
        boolean isInternal_controls = SPUtil.readSPBoolean("NOTICE_TONE_internal_controls", true);
        mTglInternalControls.setChecked(isInternal_controls);
        mTglInternalControls.setOnCheckedChangeListener(listener);

        boolean isClient_relations = SPUtil.readSPBoolean("NOTICE_TONE_client_relations", true);
        mTglClientRelations.setChecked(isClient_relations);
        mTglClientRelations.setOnCheckedChangeListener(listener);

        boolean isPlatform_notice = SPUtil.readSPBoolean("NOTICE_TONE_platform_notice", true);
        mTglPlatformNotice.setChecked(isPlatform_notice);
        mTglPlatformNotice.setOnCheckedChangeListener(listener);
    }

    /**
     * Index passed to playSound must match the order used in initSound: 0 internal controls, 1
     * client relations, 2 platform notice.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.tgl_internal_controls:
                    SPUtil.writeSPBoolean("NOTICE_TONE_internal_controls", isChecked);
                    if (isChecked) {
                        playSound(0);
                    }
                    break;
                case R.id.tgl_client_relations:
                    SPUtil.writeSPBoolean("NOTICE_TONE_client_relations", isChecked);
                    if (isChecked) {
                        playSound(1);
                    }
                    break;
                case R.id.tgl_platform_notice:
                    SPUtil.writeSPBoolean("NOTICE_TONE_platform_notice", isChecked);
                    if (isChecked) {
                        playSound(2);
                    }
                    break;
            }
        }
    };

    private void initSound() {
        // Up to five streams can play at once, on the music stream, with sample-rate quality 0.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // SoundPool.load is asynchronous, so a sample played right after the screen opens may not
        // be ready yet.
        mMusicId.put(0, mSoundPool.load(mActivity, R.raw.tone_internal_controls, 1));
        mMusicId.put(1, mSoundPool.load(mActivity, R.raw.tone_client_relations, 1));
        mMusicId.put(2, mSoundPool.load(mActivity, R.raw.tone_platform_notice, 1));
    }

    private void playSound(int sound) {
        AudioManager am = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        float maxVolum = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the current media volume: at volume 5 of a maximum 15, the ratio is 5
        // / 15 ≈ 0.33 for both channels.
        float volumnRatio = volumnCurrent / maxVolum;
        // Arguments after the volumes: priority 1, loop 0 (play once) and rate 1 (normal speed).
        mSoundPool.play((Integer) mMusicId.get(sound), volumnRatio, volumnRatio, 1, 0, 1);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds first, then releases the SoundPool and nulls it so no later playSound uses a
        // released pool.
        unbinder.unbind();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
