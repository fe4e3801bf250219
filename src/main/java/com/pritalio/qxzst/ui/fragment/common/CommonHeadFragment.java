/*
 * Base for screens with a shared head bar (left, title and right controls) and a course seek bar
 * that narrates the screen's course. onCreateView binds the head views from rootView, which a
 * subclass must inflate before calling it. It then inserts the subclass's content view, applies
 * theme colours and starts narration when the OPEN_TEACH preference is on. Narration replays a
 * cached audio file through AudioPlayer or synthesizes text with SpeechManager; the handler polls
 * both once a second to move the seek bar and stops everything once the fragment is paused. onStop
 * stops both players and clears pending polls.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.pritalio.qxzst.app.data.ActivityStack;
import com.pritalio.qxzst.app.theme.DefaultTheme;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.service.android_service.ViewStyleService;
import com.pritalio.qxzst.service.speech.AudioPlayer;
import com.pritalio.qxzst.service.speech.SpeechManager;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.view.ElasticScrollView;
import com.pritalio.qxzst.util.AnimUtils;
import com.pritalio.qxzst.util.PrefUtils;
import com.pritalio.qxzst.util.ResUtils;

import java.io.File;

public abstract class CommonHeadFragment extends ContainerFragment {

	public ViewGroup rootView;
	public RadioButton leftTab;
	protected ViewGroup headContainer;
	protected ViewGroup leftContainer;
	protected ViewGroup rightContainer;
	protected TextView leftText, leftSubText, rightText;
	public TextView titleText;
	protected ImageView rightImage;
	protected RadioButton rightTab, middleTab;
	protected SeekBar courseSeekBar;
	/**
	 * Course id compared with getCourseId() in playCourse and toggleTeachBar; it starts at 0 and
	 * the handler resets it to 0 when the fragment is paused.
	 */
	protected int currentId = 0;
	/**
	 * When true, applyHeadPadding adds the head height to the content's top padding so content
	 * starts below the head.
	 */
	protected boolean headEnabled = true;
	/**
	 * When false, applyTheme leaves the root background untouched.
	 */
	protected boolean backgroundEnabled = true;

	protected abstract View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView must already be inflated by a subclass, as ContainerHeadFragment does, because
		// initViews reads it next.
		super.onCreateView(inflater, container, savedInstanceState);
		// Records this fragment's class name in the app-wide ActivityStack.
		ActivityStack.getInstance().add(this.getClass().getName());

		initViews(rootView);
		// A null container makes the subclass inflate its layout without a parent; the result is
		// attached to rootView below.
		View contentView = createContentView(inflater, null, savedInstanceState);
		applyHeadPadding(contentView);
		// Index 0 puts the content behind the head views in drawing order.
		rootView.addView(contentView, 0);
		// Must follow addView: applyTheme styles rootView.getChildAt(0), which is now the content
		// view.
		applyTheme();

		setupTeachBar();
		((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(false);
		// Sliding is already disabled on the line above; this walk repeats the call for each
		// ViewPager found in the tree.
		disableSlidingInGroup(rootView);
		return rootView;
	}

	@Override
	protected void onLightBright() {
		toggleTeachBar();
	}

	/**
	 * Recursively walks every descendant of parent; a ViewPager at any depth disables the
	 * activity's sliding menu.
	 */
	private void disableSlidingInGroup(ViewGroup parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (child instanceof ViewPager) {
				((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(false);
			} else if (child instanceof ViewGroup) {
				disableSlidingInGroup((ViewGroup) child);
			} else if (child instanceof AbsListView) {
			}
		}
	}

	/**
	 * Starts narration of getCourseId() at the given position, or hides the seek bar when that id
	 * equals currentId. Speech and audio are stopped first, then the cached file at the speech
	 * cache path for the id is played if it exists; otherwise the course text is synthesized under
	 * the id as key. The first poll is scheduled 100 ms later. Example: courseId 0 with currentId
	 * 0 only hides the bar.
	 */
	private void playCourse(int position) {
		int courseId = getCourseId();

		if (courseId != currentId) {

			String kCCacheLocation = SpeechManager.getInstance().getCachePath(courseId + "");
			SpeechManager.getInstance().stop();
			AudioPlayer.getInstance().stop();
			if (new File(kCCacheLocation).exists()) {
				AudioPlayer.getInstance().play(kCCacheLocation, position, false);
			} else {
				String courseText = ResUtils.getCourseText(courseId);
				SpeechManager.getInstance().synthesize(courseText, speechListener, courseId + "");
			}

			handler.sendEmptyMessageDelayed(0, 100);
		} else {
			courseSeekBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Polls playback while the fragment is not paused, converting milliseconds to seconds and
	 * setting the seek bar to the percentage played. AudioPlayer is read first; if its position is
	 * 0 or less, SpeechManager's position and duration are used instead. For example 45000 ms of
	 * 180000 ms gives 45 / 180 = 25 percent.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			SpeechManager speechManager = SpeechManager.getInstance();
			AudioPlayer audioPlayer = AudioPlayer.getInstance();
			// Once paused, polling ends: no further message is queued, currentId resets to 0 and
			// both players stop.
			if (isPaused()) {
				currentId = 0;
				speechManager.stop();
				audioPlayer.stop();
				return;
			} else {
				// The next poll is queued before positions are read, so polling continues every
				// 1000 ms until a pause or removeMessages.
				sendEmptyMessageDelayed(0, 1000 * 1);
			}
			int current, duration, progress;
			current = audioPlayer.currentPosition / 1000;
			duration = audioPlayer.duration / 1000;
			if (current <= 0) {
				current = speechManager.currentPosition / 1000;
				duration = speechManager.duration / 1000;
			}
			progress = (int) (((double) current / duration) * 100);
			// Leaves the bar alone while the user holds the thumb, so a drag in progress is not
			// overwritten.
			if (!courseSeekBar.isPressed()) {
				courseSeekBar.setProgress(progress);
			}
		};
	};

	/**
	 * Routes head taps by view id: the left views call onLeftClick, the right image or text call
	 * showPopupMenu, and the right container calls onExtraClick. Other ids, such as the head
	 * itself and the title, do nothing.
	 */
	private View.OnClickListener headClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.headLeftView:
			case R.id.leftText2:
			case R.id.leftText:
				onLeftClick(view);
				break;

			case R.id.rightImage:
			case R.id.rightText:
				showPopupMenu(view);
				break;
			case R.id.headRightView:
				onExtraClick(view);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Only completion is acted on: a successful synthesis schedules a poll after 100 ms, and an
	 * error is logged with its description.
	 */
	private SynthesizerListener speechListener = new SynthesizerListener() {
		@Override
		public void onSpeakResumed() {
		}

		@Override
		public void onSpeakProgress(int arg0, int arg1, int arg2) {
		}

		@Override
		public void onSpeakPaused() {
		}

		@Override
		public void onSpeakBegin() {
		}

		@Override
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		}

		@Override
		public void onCompleted(final SpeechError arg0) {
			if (arg0 == null) {
				handler.sendEmptyMessageDelayed(0, 100);
			} else {
				Log.e("call back error", arg0.getErrorDescription());
			}
		}

		@Override
		public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		}
	};

	/**
	 * Course narrated for this screen; returning 0 matches the initial currentId, so the seek bar
	 * stays hidden.
	 */
	protected abstract int getCourseId();

	/**
	 * By default a left tap runs handleBack.
	 */
	protected void onLeftClick(View view) {
		handleBack();
	}

	protected void onExtraClick(View view) {

	}

	protected void showPopupMenu(View view) {
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clears the progress, loading and cover overlays, then stops narration and any queued
		// poll so nothing keeps running after the screen leaves view.
		hideProgress();
		hideLoading();
		hideCover();
		AudioPlayer.getInstance().stop();
		SpeechManager.getInstance().stop();
		handler.removeMessages(0);
	}

	/**
	 * Every lookup except titleText is used without a null check, so the root layout must contain
	 * these ids.
	 */
	private void initViews(View view) {
		leftContainer = (ViewGroup) view.findViewById(R.id.headLeftView);
		rightContainer = (ViewGroup) view.findViewById(R.id.headRightView);
		headContainer = (ViewGroup) view.findViewById(R.id.headView);
		leftSubText = (TextView) view.findViewById(R.id.leftText2);
		leftText = (TextView) view.findViewById(R.id.leftText);
		titleText = (TextView) view.findViewById(R.id.middleTitle);
		rightImage = (ImageView) view.findViewById(R.id.rightImage);
		rightText = (TextView) view.findViewById(R.id.rightText);
		courseSeekBar = (SeekBar) view.findViewById(R.id.courseSeekBar);
		leftTab = (RadioButton) view.findViewById(R.id.leftTabText);
		middleTab = (RadioButton) view.findViewById(R.id.middleTabText);
		rightTab = (RadioButton) view.findViewById(R.id.rightTabText);

		leftContainer.setOnClickListener(headClickListener);
		rightContainer.setOnClickListener(headClickListener);
		headContainer.setOnClickListener(headClickListener);
		leftSubText.setOnClickListener(headClickListener);
		leftText.setOnClickListener(headClickListener);
		rightImage.setOnClickListener(headClickListener);
		rightText.setOnClickListener(headClickListener);
		if (titleText != null)
			titleText.setOnClickListener(headClickListener);

		courseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Releasing the thumb restarts narration from the chosen progress; a release at
				// 100 is passed as 95.
				playCourse(seekBar.getProgress() == 100 ? (seekBar.getProgress() - 5) : seekBar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
	}

	/**
	 * Adds the head height to the top padding; an ElasticScrollView gets it on its first child,
	 * any other view on itself. Does nothing when headEnabled is false.
	 */
	private void applyHeadPadding(View view) {
		if (headEnabled)
			if (view instanceof ElasticScrollView) {
				View child = ((ElasticScrollView) view).getChildAt(0);
				child.setPadding(child.getPaddingLeft(), child.getPaddingTop() + ResUtils.getDimension(R.dimen.head_height),
						child.getPaddingRight(), child.getPaddingBottom());
			} else {
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ResUtils.getDimension(R.dimen.head_height),
						view.getPaddingRight(), view.getPaddingBottom());
			}
	}

	/**
	 * At creation narration starts at position 0 only when OPEN_TEACH is stored as true; a missing
	 * value counts as false.
	 */
	private void setupTeachBar() {
		if (!PrefUtils.getBoolean("OPEN_TEACH", false))
			courseSeekBar.setVisibility(View.GONE);
		else {
			playCourse(0);
		}
	}

	/**
	 * Runs from onLightBright, and here a missing OPEN_TEACH counts as true. When the course
	 * differs from currentId, a hidden seek bar is shown and narration starts from its progress
	 * (100 restarts at 5); a visible bar is hidden and speech, audio and polling stop.
	 */
	private void toggleTeachBar() {
		if (!PrefUtils.getBoolean("OPEN_TEACH", true))
			courseSeekBar.setVisibility(View.GONE);
		else {
			int courseId = getCourseId();
			if (courseId != currentId) {
				if (courseSeekBar.getVisibility() == View.GONE) {
					AnimUtils.show(courseSeekBar, 0, null);
					int progress = courseSeekBar.getProgress();
					playCourse(progress == 100 ? 5 : progress);
				} else {
					AnimUtils.hide(courseSeekBar, 0, null);
					SpeechManager.getInstance().stop();
					AudioPlayer.getInstance().stop();
					handler.removeMessages(0);
				}
			}
		}
	}

	/**
	 * Reads three theme preferences; a value of -1 for any of them selects the DefaultTheme value
	 * instead. Head background and text colours are always set, the root background only when
	 * backgroundEnabled. API levels above 15 use setBackground, older ones setBackgroundDrawable.
	 * Last, the root's first child, the content view, is styled.
	 */
	public void applyTheme() {
		int themeColor = PrefUtils.getInt("THEME_HEAD");
		int themeBg = PrefUtils.getInt("THEME_BG");
		int themeHeadText = PrefUtils.getInt("THEME_HEAD_TEXT");
		if (themeColor != -1) {
			headContainer.setBackgroundColor(ResUtils.getColor(themeColor));
		} else {
			headContainer.setBackgroundColor(ResUtils.getColor(DefaultTheme.headColor));
		}
		if (themeHeadText != -1) {
			leftText.setTextColor(ResUtils.getColor(themeHeadText));
			rightText.setTextColor(ResUtils.getColor(themeHeadText));
			if (titleText != null)
				titleText.setTextColor(ResUtils.getColor(themeHeadText));
		} else {
			leftText.setTextColor(ResUtils.getColor(DefaultTheme.headTextColor));
			rightText.setTextColor(ResUtils.getColor(DefaultTheme.headTextColor));
			if (titleText != null)
				titleText.setTextColor(ResUtils.getColor(DefaultTheme.headTextColor));
		}

		if (backgroundEnabled) {
			if (themeBg != -1) {
				if (Build.VERSION.SDK_INT > 15) {
					rootView.setBackground(ResUtils.getDrawable(themeBg));
				} else {
					rootView.setBackgroundDrawable(ResUtils.getDrawable(themeBg));
				}
			} else {
				if (Build.VERSION.SDK_INT > 15) {
					rootView.setBackground(ResUtils.getDrawable(DefaultTheme.background));
				} else {
					rootView.setBackgroundDrawable(ResUtils.getDrawable(DefaultTheme.background));
				}
			}
		}
		ViewStyleService.apply((ViewGroup) rootView.getChildAt(0));
	}

}
