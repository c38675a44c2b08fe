/*
 * Holds, as string constants, the SDF key names under which SDF.parseSDF copies properties, plus
 * two counts; the private constructor blocks instantiation.
 */
package com.ixvano.kvem.environment;

/**
 * SDFファイルのキー名と関連する定数を保持する<br>
 */
public class SDFProperty {

    private SDFProperty() {
    }

    public static final int SDF_NUM       = 18;

    //
    // SDFファイルキー一覧
    //
    public static final String STS        = "Sts";
    /**
     * parseSDF copies this key from the ADF only when at least one display key had a value.
     */
    public static final String PACKAGE_URL = "PackageURL";
    public static final String CHECK_CNT = "CheckCnt";
    public static final String CHECK_INT = "CheckInt";
    public static final String SUSPENDED_CNT = "SuspendedCnt";
    /**
     * parseSDF overwrites this key only when the given properties hold it.
     */
    public static final String LMD        = "Lmd";
    public static final String SIGNATURE_FLAG = "SignatureFlag";
    public static final String CP_CERT_HASH_CODE = "CPCertHashCode";

    /**
     * Of these keys, all but AllowedHost and DeniedHost map to SDF display items, GetPrivateInfo
     * to 0 through UseFeliCaOffline to 7.
     */
    public static final String GET_PRIVATE_INFO = "GetPrivateInfo";
    public static final String USE_MAILER = "UseMailer";
    public static final String MESSAGE_APP = "MessageApp";
    public static final String SET_PHONE_THEME = "SetPhoneTheme";
    public static final String SET_LAUNCH_TIME = "SetLaunchTime";
    public static final String ALLOWED_HOST = "AllowedHost";
    public static final String DENIED_HOST = "DeniedHost";
    public static final String GET_LOCATION_INFO = "GetLocationInfo";
    public static final String USE_FELICA_ONLINE = "UseFeliCaOnline";
    public static final String USE_FELICA_OFFLINE = "UseFeliCaOffline";

    public static final String DELIMITER = "=";

    /**
     * Equals the nine keys parseSDF copies: eight display items plus AllowedHost.
     */
    public static final int    DISP_NUM   = 9;

}
