/*
 * Reads, converts and writes 16-bit PCM RIFF/WAVE files that are held whole in memory. read walks
 * the chunks to find the format and the samples, convert mixes the channels down to mono and
 * resamples, and write emits the standard 44-byte header followed by the samples. The pcm array
 * holds little-endian 16-bit samples, with the channels interleaved frame by frame.
 */
package ai.zile.audio_convert;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** 16-bit PCM sound in a RIFF/WAVE file: what the lessons record and what they upload. */
public final class WavFile {
    public final int sampleRate;
    public final int channels;
    public final byte[] pcm;

    public WavFile(int sampleRate, int channels, byte[] pcm) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.pcm = pcm;
    }

    /** Whole seconds of sound, at least 1. */
    public int seconds() {
        // Bytes divided by the bytes per second, rounded. For example, 48000 bytes of mono audio
        // at 16000 Hz give 48000 / 32000 = 1.5, which rounds to 2; anything under half a second
        // still gives 1.
        return Math.max(1, Math.round(pcm.length / (2f * channels * sampleRate)));
    }

    /** The same sound as one channel at the given rate: channels averaged, samples linearly interpolated. */
    public WavFile convert(int rate) {
        // A frame holds one 16-bit sample per channel, so stereo takes 4 bytes a frame; a trailing
        // partial frame is dropped.
        int frames = pcm.length / (2 * channels);
        ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        float[] mono = new float[frames];
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < channels; c++) {
                // Each sample is divided by the channel count before it is added, so the sum is
                // the average and stays within the 16-bit range.
                mono[f] += in.getShort((f * channels + c) * 2) / (float) channels;
            }
        }
        // The arithmetic is done in long so that frames times rate cannot overflow. For example,
        // 441000 frames at 44100 Hz converted to 16000 Hz give 160000 frames.
        int outFrames = (int) ((long) frames * rate / sampleRate);
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outFrames; i++) {
            // The fractional source position of output frame i; from 44100 to 16000 Hz, frame 1
            // lands at 2.75625, between source frames 2 and 3.
            double at = (double) i * sampleRate / rate;
            int f = (int) at;
            // At the last source frame there is no next frame, so that frame is repeated rather
            // than reading past the end.
            float next = f + 1 < frames ? mono[f + 1] : mono[f];
            out.putShort((short) Math.round(mono[f] + (next - mono[f]) * (at - f)));
        }
        return new WavFile(rate, 1, out.array());
    }

    /** Reads a 16-bit PCM file; any other kind is an IOException. */
    public static WavFile read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The 12-byte RIFF header holds "RIFF", the size and "WAVE"; the size field is not
            // checked.
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                throw new IOException(file + " is not a WAVE file");
            }
            int sampleRate = 0, channels = 0;
            // The loop reads chunks until it finds "data" and discards every other chunk. If there
            // is no data chunk, readFully reaches the end and throws an EOFException, which is an
            // IOException.
            while (true) {
                byte[] chunk = new byte[8];
                in.readFully(chunk);
                ByteBuffer header = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
                String id = new String(chunk, 0, 4, "US-ASCII");
                // The 8-byte chunk header holds the id and a little-endian body length, and that
                // length sets how many bytes are read next.
                byte[] body = new byte[header.getInt(4)];
                in.readFully(body);
                if ((body.length & 1) == 1) {
                    in.skipBytes(1); // an odd chunk is padded to an even length
                }
                ByteBuffer data = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                if ("fmt ".equals(id)) {
                    // The format code at offset 0 must be 1 (PCM) and the bits per sample at
                    // offset 14 must be 16; the channel count and rate are read only after both
                    // pass.
                    if (data.getShort(0) != 1 || data.getShort(14) != 16) {
                        throw new IOException(file + " is not 16-bit PCM");
                    }
                    channels = data.getShort(2);
                    sampleRate = data.getInt(4);
                } else if ("data".equals(id)) {
                    // A data chunk that comes before any fmt chunk is rejected, because the
                    // samples could not be read without a rate.
                    if (sampleRate == 0) {
                        throw new IOException(file + " has no format");
                    }
                    // The data chunk's body becomes the pcm array directly, and any chunks after
                    // it are not read.
                    return new WavFile(sampleRate, channels, body);
                }
            }
        }
    }

    public void write(File file) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 more header bytes plus the
        // samples.
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + pcm.length).put("WAVE".getBytes("US-ASCII"));
        // The byte rate and block align follow from 16-bit samples; mono at 16000 Hz gives 32000
        // bytes a second and 2 bytes a frame.
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2))
                .putShort((short) 16);
        header.put("data".getBytes("US-ASCII")).putInt(pcm.length);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        }
    }
}
