// Stand-in for the media hosts the app's code names (media API streams, chapter files, images):
// a short HLS stream with its subtitle renditions, WEBVTT chapters and placeholder PNGs, all made here in code.
package stubs.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Media {
    /** Seconds per HLS segment. */
    static final int SEGMENT = 10;
    // A silent MPEG-2 Layer III frame: 8 kbit/s, 16 kHz, mono; 576 samples (36 ms) in 36 bytes.
    private static final int FRAME_BYTES = 36, FRAME_SAMPLES = 576, RATE = 16000;

    private Media() {}

    static int segments(int durationSeconds) {
        return Math.max(1, (durationSeconds + SEGMENT - 1) / SEGMENT);
    }

    /** A VOD media playlist of packed-audio segments covering the program's duration. */
    static String playlist(int durationSeconds) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        int n = segments(durationSeconds);
        for (int i = 0; i < n; i++) {
            int len = Math.min(SEGMENT, durationSeconds - i * SEGMENT);
            sb.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\n%d.mp3\n", (double) Math.max(len, 1), i));
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * The program's master playlist: its audio stream, and one WebVTT subtitle rendition for each
     * subtitle language it lists ({code, name} pairs).
     */
    static String master(java.util.List<String[]> subtitles) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (int i = 0; i < subtitles.size(); i++) {
            sb.append(String.format(Locale.ROOT, "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"%s\",LANGUAGE=\"%s\","
                    + "AUTOSELECT=YES,DEFAULT=NO,URI=\"subs/%d.m3u8\"\n", subtitles.get(i)[1], subtitles.get(i)[0], i));
        }
        return sb.append("#EXT-X-STREAM-INF:BANDWIDTH=8000")
                .append(subtitles.isEmpty() ? "" : ",SUBTITLES=\"subs\"").append("\naudio.m3u8\n").toString();
    }

    /** A subtitle rendition's media playlist: one WebVTT segment for the whole program. */
    static String subtitlePlaylist(int i, int durationSeconds) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + durationSeconds + "\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                + "#EXTINF:" + durationSeconds + ".000,\n" + i + ".vtt\n#EXT-X-ENDLIST\n";
    }

    /** A subtitle rendition: one cue over the whole program, naming its language. */
    static String subtitles(String name, int durationSeconds) {
        return "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:0,LOCAL:00:00:00.000\n\n" + time(0) + " --> " + time(durationSeconds)
                + "\n" + name + "\n";
    }

    /**
     * Segment i of a program: the ID3 PRIV tag that a packed audio segment starts with, giving its
     * first sample's MPEG-2 timestamp (90 kHz; RFC 8216, 3.4), which the player's subtitle renditions
     * wait for, then silent MP3 frames for the segment's length.
     */
    static byte[] segment(int durationSeconds, int i) {
        int len = Math.max(1, Math.min(SEGMENT, durationSeconds - i * SEGMENT));
        int frames = (int) Math.round(len * (double) RATE / FRAME_SAMPLES);
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        int privSize = owner.length + 8;
        // ID3v2.4 sizes are syncsafe (7 bits a byte); these are below 128, so a plain int writes them.
        int head = 20 + privSize;
        byte[] out = ByteBuffer.allocate(head + frames * FRAME_BYTES)
                .put("ID3".getBytes(StandardCharsets.ISO_8859_1)).put(new byte[] {4, 0, 0}).putInt(10 + privSize)
                .put("PRIV".getBytes(StandardCharsets.ISO_8859_1)).putInt(privSize).putShort((short) 0)
                .put(owner).putLong(i * SEGMENT * 90_000L).array();
        for (int f = 0; f < frames; f++) {
            int o = head + f * FRAME_BYTES;
            out[o] = (byte) 0xFF;     // sync
            out[o + 1] = (byte) 0xF3; // sync, MPEG-2, layer III, no CRC
            out[o + 2] = (byte) 0x18; // 8 kbit/s, 16 kHz, no padding
            out[o + 3] = (byte) 0xC0; // mono
            // side info and main data stay zero: no coded samples, so the frame decodes as silence
        }
        return out;
    }

    /** WEBVTT with one cue per chapter [startSeconds, name]; a chapter ends where the next begins. */
    static String vtt(JsonArray chapters, int durationSeconds) {
        StringBuilder sb = new StringBuilder("WEBVTT\n");
        for (int i = 0; i < chapters.size(); i++) {
            JsonArray c = chapters.get(i).getAsJsonArray();
            int end = i + 1 < chapters.size() ? chapters.get(i + 1).getAsJsonArray().get(0).getAsInt() : durationSeconds;
            sb.append('\n').append(i + 1).append('\n').append(time(c.get(0).getAsInt())).append(" --> ")
                    .append(time(end)).append('\n').append(c.get(1).getAsString()).append('\n');
        }
        return sb.toString();
    }

    private static String time(int s) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d.000", s / 3600, s / 60 % 60, s % 60);
    }

    /** A solid PNG; the colour is the product's (hex "rrggbb") or one derived from the path. */
    static byte[] png(int w, int h, String hex, String path) throws IOException {
        Color c = hex != null ? new Color(Integer.parseInt(hex, 16))
                : Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The media API's reply for a program: where its streams are. */
    static JsonObject sources(Catalog catalog, JsonObject program) {
        int id = program.get("id").getAsInt();
        String base = catalog.host("media_host");
        JsonObject sources = new JsonObject();
        sources.addProperty("hls", base + "/hls/" + id + "/index.m3u8");
        sources.addProperty("dash", base + "/dash/" + id + "/manifest.mpd");
        JsonObject o = new JsonObject();
        o.add("sources", sources);
        o.addProperty("sourcesEndDate", program.has("to") ? program.get("to").getAsString() : "");
        o.addProperty("uuid", java.util.UUID.nameUUIDFromBytes(("program-" + id).getBytes()).toString());
        o.addProperty("createdTimestamp", new java.text.SimpleDateFormat(Catalog.DATE).format(new java.util.Date()));
        return o;
    }
}
