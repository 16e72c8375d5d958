package com.tencent.rtmp.liteavsdk;

public final class R
{
    private R() {}

    public static final class string
    {
        public static final int app_name;

        // Assigned at class initialization so the value is not inlined as a compile-time constant
        static
        {
            app_name = 0x7f12006d;
        }

        private string() {}
    }
}
