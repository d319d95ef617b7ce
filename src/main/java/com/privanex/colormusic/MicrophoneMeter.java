package com.privanex.colormusic;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone. getLevel() is the peak of the samples that arrived since the last call,
 * from 0 to 1; 0 when none arrived.
 */
class MicrophoneMeter {
	static final int RATE = 44100;
	final AudioRecord record;
	final short[] buffer;

	MicrophoneMeter() {
		int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		buffer = new short[size / 2];
	}

	void start() {
		record.startRecording();
	}

	void release() {
		record.stop();
		record.release();
	}

	double getLevel() {
		int read = record.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
		int peak = 0;
		for (int i = 0; i < read; i++) {
			peak = Math.max(peak, Math.abs(buffer[i]));
		}
		return peak / 32768.0;
	}
}
