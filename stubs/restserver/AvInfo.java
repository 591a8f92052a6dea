/*
 * Part of the stand-in for the app's own REST server (RestServer): the file store's media info of a file it keeps
 * ({the file's address}?avinfo).
 */
package restserver;

import com.google.gson.JsonObject;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.tracks.AACTrackImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * A file's media info is its format: its name, size and duration in seconds, worked out from the file: a WAV file (what
 * the app's recorder writes) through the JDK's sound API, an AAC stream of ADTS frames (what its encoder writes) by
 * mp4parser from its frames, an MPEG-4 file (what the phone's MediaRecorder writes) by mp4parser from its movie
 * header. A file read as none of them answers 400.
 */
class AvInfo {

    static JsonObject of(byte[] file) {
        String name;
        double seconds;
        try (AudioInputStream wav = AudioSystem.getAudioInputStream(new ByteArrayInputStream(file))) {
            name = "wav";
            seconds = wav.getFrameLength() / wav.getFormat().getFrameRate();
        } catch (UnsupportedAudioFileException | IOException notWav) {
            try {
                AACTrackImpl aac = new AACTrackImpl(new MemoryDataSourceImpl(file));
                name = "aac";
                seconds = aac.getDuration() / (double) aac.getTrackMetaData().getTimescale();
            } catch (IOException | RuntimeException notAac) {
                // an MPEG-4 file starts with its ftyp box
                if (file.length < 8 || !"ftyp".equals(new String(file, 4, 4, StandardCharsets.ISO_8859_1))) {
                    throw new RestServer.RestError(400, "no media info: not an audio file");
                }
                try (IsoFile mp4 = new IsoFile(Channels.newChannel(new ByteArrayInputStream(file)))) {
                    MovieHeaderBox header = mp4.getMovieBox().getMovieHeaderBox();
                    name = "mp4";
                    seconds = header.getDuration() / (double) header.getTimescale();
                } catch (IOException | RuntimeException notMp4) {
                    throw new RestServer.RestError(400, "no media info: not an audio file");
                }
            }
        }
        JsonObject format = new JsonObject();
        format.addProperty("format_name", name);
        format.addProperty("nb_streams", 1);
        format.addProperty("duration", String.format(Locale.ROOT, "%.6f", seconds));
        format.addProperty("size", String.valueOf(file.length));
        JsonObject info = new JsonObject();
        info.add("format", format);
        return info;
    }
}
