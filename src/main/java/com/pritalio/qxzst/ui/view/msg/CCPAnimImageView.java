/*
 * Shows a voice message's status as a text view with animations: a pulsing alpha fade over a
 * downloading background, or a looping three-frame playback icon. Callers choose the direction
 * with setVoiceFrom and the phase with setVoiceType, then call startVoiceAnimation and later
 * stopVoiceAnimation. Both of those read the two fields, so the setters must come first. The fade
 * and frame sets are built by initAnimations, which every constructor calls.
 */
package com.pritalio.qxzst.ui.view.msg;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;

public class CCPAnimImageView extends TextView {
	/**
	 * Milliseconds each playback frame stays on screen. Three frames at 300 ms give a 900 ms loop.
	 */
	private int frameDuration;
	private AnimationDrawable fromFrames;
	private AnimationDrawable toFrames;
	/**
	 * Selects the branch taken in startVoiceAnimation and stopVoiceAnimation. Any value other than
	 * the two constants makes start do nothing and stop only clear the fade.
	 */
	private int voiceType;
	private static final int TYPE_DOWNLOADING = 0;
	private static final int TYPE_PLAYING = 1;
	/**
	 * True picks the incoming drawables, drawn on the left. False picks the outgoing ones, drawn
	 * on the right.
	 */
	private boolean voiceFrom;
	private AlphaAnimation alphaAnimation;
	/**
	 * Set by a playing start and cleared only by a playing stop, so repeated start calls do not
	 * restart the frames midway.
	 */
	private boolean animating;
	private Context context;
	
	public CCPAnimImageView(Context context) {
		super(context);
		// frameDuration must be assigned before initAnimations runs, because that method reads it
		// for every frame; otherwise each frame would get a duration of 0.
		this.frameDuration = 300;
		this.voiceType = TYPE_PLAYING;
		this.voiceFrom = false;
		this.animating = false;
		this.context = context;
		this.initAnimations();
	}
	
	public CCPAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.frameDuration = 300;
		this.voiceType = TYPE_PLAYING;
		this.voiceFrom = false;
		this.animating = false;
		this.context = context;
		this.initAnimations();
	}
	
	public CCPAnimImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.frameDuration = 300;
		this.voiceType = TYPE_PLAYING;
		this.voiceFrom = false;
		this.animating = false;
		this.context = context;
		this.initAnimations();
	}
	
	public void initAnimations() {
		// The fade runs from 0.1 to full opacity in 1 s, then reverses, forever. One visible pulse
		// therefore takes 2 s.
		alphaAnimation = new AlphaAnimation(0.1F, 1.0F);
		alphaAnimation.setDuration(1000L);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		
		fromFrames = new AnimationDrawable();
		
		Drawable ant_from1 = this.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f1);
		// Bounds are fixed to each image's intrinsic size so the frames draw at their natural
		// dimensions.
		ant_from1.setBounds(0, 0, ant_from1.getIntrinsicWidth(), ant_from1.getIntrinsicHeight());
		fromFrames.addFrame(ant_from1, frameDuration);
		
		Drawable ant_from2 = this.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f2);
		ant_from2.setBounds(0, 0, ant_from2.getIntrinsicWidth(), ant_from2.getIntrinsicHeight());
		fromFrames.addFrame(ant_from2, frameDuration);
		
		Drawable ant_from3 = this.getResources().getDrawable(R.drawable.chatfrom_voice_playing_f3);
		ant_from3.setBounds(0, 0, ant_from3.getIntrinsicWidth(), ant_from3.getIntrinsicHeight());
		fromFrames.addFrame(ant_from3, frameDuration);
		fromFrames.setOneShot(false);
		fromFrames.setVisible(true, true);
		
		toFrames = new AnimationDrawable();
		
		Drawable ant_to1 = this.getResources().getDrawable(R.drawable.chatto_voice_playing_f1);
		ant_to1.setBounds(0, 0, ant_to1.getIntrinsicWidth(), ant_to1.getIntrinsicHeight());
		toFrames.addFrame(ant_to1, frameDuration);
		
		Drawable ant_to2 = this.getResources().getDrawable(R.drawable.chatto_voice_playing_f2);
		ant_to2.setBounds(0, 0, ant_to2.getIntrinsicWidth(), ant_to2.getIntrinsicHeight());
		toFrames.addFrame(ant_to2, frameDuration);
		
		Drawable ant_to3 = this.getResources().getDrawable(R.drawable.chatto_voice_playing_f3);
		ant_to3.setBounds(0, 0, ant_to3.getIntrinsicWidth(), ant_to3.getIntrinsicHeight());
		toFrames.addFrame(ant_to3, frameDuration);
		toFrames.setOneShot(false);
		toFrames.setVisible(true, true);
	}
	
	public final void startVoiceAnimation() {
		switch(this.voiceType) {
		case TYPE_DOWNLOADING:
			if(this.voiceFrom) {
				this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.chatfrom_bg_voice_downloading));
			} else {
				this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.chatto_bg_voice_downloading));
			}
			// The downloading branch does not touch the animating flag, so it can be re-entered on
			// every call.
			this.setAnimation(alphaAnimation);
			alphaAnimation.startNow();
			break;
		case TYPE_PLAYING:
			if(!this.animating) {
				this.animating = true;
				if(this.voiceFrom) {
					this.setCompoundDrawablesWithIntrinsicBounds(fromFrames, null, null, null);
					// Calling stop before start restarts the loop from its first frame, even if it
					// was left mid-cycle.
					this.fromFrames.stop();
					this.fromFrames.start();
				} else {
					this.setCompoundDrawablesWithIntrinsicBounds(null, null, toFrames, null);
					this.toFrames.stop();
					this.toFrames.start();
				}
			}
		}
		
	}
	
	public final void resetBackground() {
		if(this.voiceFrom) {
			this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.chatfrom_bg));
  	  	} else {
  	  		this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.chatto_bg));
  	  	}
	}
	
	public final void stopVoiceAnimation() {
		// The view animation is only detached once the fade has been initialized, which happens
		// after it first runs.
		if(alphaAnimation != null && alphaAnimation.isInitialized())
			this.setAnimation(null);
		
		// Only the playing phase clears the compound icon and background. A downloading background
		// stays until resetBackground or a later start replaces it.
		if(this.voiceType == TYPE_PLAYING) {
			this.animating = false;
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			this.setBackgroundDrawable(null);
			this.fromFrames.stop();
			this.toFrames.stop();
		}
	}
	
	public final void setVoiceFrom(boolean from) {
		this.voiceFrom = from;
	}
	
	public final void setVoiceType(int type) {
		this.voiceType = type;
	}
}
