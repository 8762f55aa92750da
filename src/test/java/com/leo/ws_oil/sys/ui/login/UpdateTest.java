/*
 * Tests of the in-app upgrade against a server whose data also offers version 1.0.11. Before each
 * test the stub data file is copied with that version added, and the server restarts on the same
 * port; the server.data and ws.server properties and the server field hold that setup, and @After
 * stops the server and clears server.data. The tests check the upgrade dialog that opens before
 * sign-in and on home, the download started by 升级 in DownLoadService, and what happens to the
 * downloaded package. Whether it is offered for install depends on the package info registered for
 * its path.
 */
package com.leo.ws_oil.sys.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.sys.utils.AppUtils;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.service.DownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ReplacementServer;

public class UpdateTest extends AppTest {
    private String server;

    /** The server restarted on a copy of its data that offers version 1.0.11 (UpdateNo 11). */
    @Before
    public void offerNewerVersion() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // In Java source the escapes become the JSON text 1.修复\\n2.优化, which parses to a backslash
        // followed by n rather than a line break; the dialog is expected to show a real line
        // break, so the app converts that pair.
        JsonObject version = JsonParser.parseString("{\"CompCode\": \"JT\", \"UpdateNo\": 11, \"VersionNo\": \"1.0.11\","
                + " \"UpdateContent\": \"1.修复\\\\n2.优化\", \"ApkURL\": \"Apk/JT-1.0.11.apk\"}").getAsJsonObject();
        // Appended after the versions already in the data, so it is the newest one offered.
        data.getAsJsonArray("versions").add(version);
        Path copy = Paths.get("target/update-data.json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        // On the same port, so the tests' own calls to the server reach it too.
        int port = new URL(System.getProperty("ws.server")).getPort();
        ReplacementServer.stop();
        System.setProperty("server.data", copy.toString());
        // start returns the port it bound, and that port builds the base URL that the download
        // address is checked against.
        server = "http://127.0.0.1:" + ReplacementServer.start(port);
        System.setProperty("ws.server", server);
        // As on a phone, the public Downloads folder lies in external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void restoreData() {
        ReplacementServer.stop();
        System.clearProperty("server.data");
    }

    private static Dialog upgradeDialog() {
        // Other dialogs can be showing, so the wait lasts until the latest one is the upgrade
        // layout with its version field.
        waitUntil("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.up_versionTv) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionAsksFirstAndCancelGoesOnToSignIn() {
        LoginActivity login = LoginTest.openLogin(APPROVED_IMEI);
        Dialog dialog = upgradeDialog();
        assertTrue(dialog.isShowing());
        assertEquals("v1.0.11", ((TextView) dialog.findViewById(R.id.up_versionTv)).getText().toString());
        assertEquals("1.修复\n2.优化", ((TextView) dialog.findViewById(R.id.up_contextTv)).getText().toString());
        // The device details stay empty, because the login check waits until the upgrade question
        // is answered.
        assertEquals("", text(login, R.id.user_imei_tv));

        dialog.findViewById(R.id.up_exitBtn).performClick();
        assertFalse(dialog.isShowing());
        waitUntil("已授权", () -> "已授权".equals(text(login, R.id.authorized_btn)));
        // Cancelling starts no download service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void homeOpenedWithASavedUserAsksToo() throws Exception {
        home(APPROVED_IMEI);
        assertEquals("v1.0.11", ((TextView) upgradeDialog().findViewById(R.id.up_versionTv)).getText().toString());
    }

    /** 升级 with storage granted: the service that the login screen started, run until it stops. */
    private void upgrade() {
        // Storage permission is granted first, so 升级 goes straight to the download without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginTest.openLogin(APPROVED_IMEI);
        upgradeDialog().findViewById(R.id.up_sureBtn).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), started.getComponent().getClassName());
        // The package address is the server base, then /DataWS_JT/WebService/, then the ApkURL
        // from the version record.
        assertEquals(server + "/DataWS_JT/WebService/Apk/JT-1.0.11.apk", started.getStringExtra("apkUrl"));
        // The service is built from the intent the login screen started and is sent one start
        // command, as the system would do.
        DownLoadService service = Robolectric.buildService(DownLoadService.class, started).create().startCommand(0, 1).get();
        // The service stops itself once the download has been handled, so that marks the end of
        // the file's handling.
        waitUntil("the download", () -> shadowOf(service).isStoppedBySelf());
    }

    private static File apk() {
        // The expected location: the public Downloads folder, with the app's name and .apk as the
        // file name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                AppUtils.getAppName() + ".apk");
    }

    @Test
    public void downloadedPackageSignedLikeThisAppIsOfferedForInstall() throws Exception {
        PackageManager pm = context().getPackageManager();
        Signature signature = new Signature(new byte[]{1, 2, 3});
        // This app and the archive at the download path are given the same package name and the
        // same signature, so the downloaded file counts as this app's package.
        shadowOf(pm).getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = context().getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(pm).setPackageArchiveInfo(apk().getAbsolutePath(), archive);

        upgrade();
        // The file holds exactly the bytes the replacement server serves for that path.
        assertEquals("Stand-in package JT 1.0.11\n", new String(Files.readAllBytes(apk().toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent uses a content URI from this app's FileProvider rather than a file
        // path.
        assertEquals(context().getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    /** Restarted by the system after its process was killed, the service gets no intent: it stops. */
    @Test
    public void downloadServiceRestartedWithoutAnIntentStops() {
        DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
        // A null intent stands for a restart after the process was killed, and the third argument
        // is the start id.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void downloadThatIsNotThisAppsPackageIsDeletedAndNotInstalled() {
        // No archive info is registered for the download path here, so the file does not match
        // this app: it is deleted and no install screen starts.
        upgrade();
        assertFalse(apk().exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
