package universal.tools.notifications.res;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static final int default_web_client_id = 0x7f0c002e;

        public static final int gcm_defaultSenderId = 0x7f0c0032;
        public static final int google_api_key = 0x7f0c0033;
        public static final int google_app_id = 0x7f0c0034;
        public static final int google_crash_reporting_api_key = 0x7f0c0035;
        public static final int project_id = 0x7f0c0036;
        public static final int firebase_database_url = 0x7f0c0030;
    }

    public static final class drawable {

        private drawable() {}

        public static final int adunaz = 0x7f060056;
        public static final int adunaz_android5plus = 0x7f060057;
        public static final int adunaz_large = 0x7f060058;
        public static final int aiora = 0x7f060059;
        public static final int aiora_android5plus = 0x7f06005a;
        public static final int aiora_large = 0x7f06005b;
        public static final int aretxabaleta = 0x7f06005c;
        public static final int aretxabaleta_android5plus = 0x7f06005d;
        public static final int aretxabaleta_large = 0x7f06005e;
        public static final int arrasate = 0x7f06005f;
        public static final int arrasate_android5plus = 0x7f060060;
        public static final int arrasate_large = 0x7f060061;
        public static final int arrasateon = 0x7f060062;
        public static final int arrasateon_android5plus = 0x7f060063;
        public static final int arrasateon_large = 0x7f060064;
        public static final int asteasu = 0x7f060065;
        public static final int asteasu_android5plus = 0x7f060066;
        public static final int asteasu_large = 0x7f060067;
        public static final int atarrabia = 0x7f060068;
        public static final int atarrabia_android5plus = 0x7f060069;
        public static final int atarrabia_large = 0x7f06006a;
        public static final int bera = 0x7f06006b;
        public static final int bera_android5plus = 0x7f06006c;
        public static final int bera_large = 0x7f06006d;
        public static final int berastegi = 0x7f06006e;
        public static final int berastegi_android5plus = 0x7f06006f;
        public static final int berastegi_large = 0x7f060070;
        public static final int berriobeiti = 0x7f060071;
        public static final int berriobeiti_android5plus = 0x7f060072;
        public static final int berriobeiti_large = 0x7f060073;
        public static final int berriozar = 0x7f060074;
        public static final int berriozar_android5plus = 0x7f060075;
        public static final int berriozar_large = 0x7f060076;
        public static final int esteribar = 0x7f060092;
        public static final int esteribar_android5plus = 0x7f060093;
        public static final int esteribar_large = 0x7f060094;
        public static final int getaria = 0x7f060095;
        public static final int getaria_android5plus = 0x7f060096;
        public static final int getaria_large = 0x7f060097;
        public static final int itsasondo = 0x7f06009b;
        public static final int itsasondo_android5plus = 0x7f06009c;
        public static final int itsasondo_large = 0x7f06009d;
        public static final int lizartza = 0x7f06009e;
        public static final int lizartza_android5plus = 0x7f06009f;
        public static final int lizartza_large = 0x7f0600a0;
        public static final int orexapp = 0x7f0600ad;
        public static final int orexapp_android5plus = 0x7f0600ae;
        public static final int orexapp_large = 0x7f0600af;
        public static final int partesteribar = 0x7f0600b0;
        public static final int partesteribar_android5plus = 0x7f0600b1;
        public static final int partesteribar_large = 0x7f0600b2;
        public static final int villabona = 0x7f0600b5;
        public static final int villabona_android5plus = 0x7f0600b6;
        public static final int villabona_large = 0x7f0600b7;
    }
}
