/*
 * Public-field holders for two parts of one reply: a notice with show flag, text, url and time,
 * and a list of icons with picture, link and type.
 */
package com.wx.sdk.model;

import java.util.List;

/**
 * The notice shown by the float tool and the icons of the notice buoy.
 */
public class DialogNoticeData {
    public NoticeData notice_data;
    public DialogData dialog_data;

    public static class NoticeData {
        /**
         * isShow and iconshow are text, so a flag is compared as a string, not a boolean.
         */
        public String isShow;
        public String data;
        public String url;
        public String time;
    }

    public static class DialogData {
        public String iconshow;
        public List<Iconinfo> iconinfo;

        public static class Iconinfo {
            public String pic;
            public String link;
            public String type;
        }
    }
}
