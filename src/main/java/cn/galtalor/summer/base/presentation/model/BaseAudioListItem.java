package cn.galtalor.summer.base.presentation.model;

import cn.galtalor.summer.common.view.AudioPlayerBar;

/**
 * Audio fields are public and unset by default: audioState and playId are null and the ints are 0
 * until assigned.
 */
public class BaseAudioListItem {
	public AudioPlayerBar.State audioState;
	public String playId;
	public int curAudioPosition;
	public int audioDuration;
	public int[] spectrumBarHights;
	public String[]spectrumBarColors;
}
