/*
 * Plain holder for media metadata whose public fields mirror a snake_case format object; every
 * value except the stream count is kept as a string.
 */
package cn.galtalor.summer.third.qiniu;

public class MediaInfo {
        public Format format;

        public static class Format {

            public String filename;
            public int nb_streams;
            public String format_name;
            public String start_time;
            public String duration;
            public String bit_rate;
            public String size;

            public Format() {

            }
        }
}
