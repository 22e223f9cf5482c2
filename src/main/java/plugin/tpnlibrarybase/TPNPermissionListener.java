package plugin.tpnlibrarybase;

/**
 * Receives the results of permission requests.
 */
public interface TPNPermissionListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
