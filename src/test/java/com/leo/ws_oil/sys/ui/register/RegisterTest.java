/*
 * Tests of device registration, reached from the login screen of a device the server does not
 * approve. One test fills the form and checks its field rules and the wait for approval. It then
 * rewrites the server's data so the device is approved and hands the registration's result back to
 * the login screen. The other checks that a device without an IMEI cannot register. @After stops
 * the server and clears the server.data property that approve sets.
 */
package com.leo.ws_oil.sys.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.ws_oil.sys.AppTest;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.ui.login.LoginActivity;
import com.leo.ws_oil.sys.ui.login.LoginTest;

import org.junit.After;
import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ReplacementServer;

public class RegisterTest extends AppTest {
    private LoginActivity login;

    /** From the login screen of a device the server doesn't approve, 立即注册. */
    private RegisterActivity openRegister(String imei) {
        // The login screen is kept in a field so that a test can later pass the registration's
        // result back to it.
        login = LoginTest.openLogin(imei);
        waitUntil("未授权", () -> "未授权".equals(text(login, R.id.authorized_btn)));
        LoginTest.click(login, R.id.login_btn);
        return (RegisterActivity) next();
    }

    private static String submit(Activity register) {
        // The registration's submit button shares the id login_btn with the login screen's button.
        LoginTest.click(register, R.id.login_btn);
        return lastToast();
    }

    /** The company approves the device for user 4: the server restarts, on its port, with that in its data. */
    private static void approve(String imei) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Adds an approved device record tying this IMEI to user 4; the test expects that user's
        // unit 西部片区 on the login screen.
        data.getAsJsonArray("devices").add(JsonParser.parseString("{\"IMEI\": \"" + imei + "\", \"UserId\": 4, \"Approved\": true}"));
        Path copy = Paths.get("target/approved-data.json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        ReplacementServer.stop();
        System.setProperty("server.data", copy.toString());
        // The port comes from ws.server so that the app's configured address reaches the restarted
        // server.
        ReplacementServer.start(new URL(System.getProperty("ws.server")).getPort());
    }

    @After
    public void restoreData() {
        ReplacementServer.stop();
        System.clearProperty("server.data");
    }

    @Test
    public void registrationChecksItsFieldsAndWaitsForApproval() throws Exception {
        String imei = "860000000000123";
        RegisterActivity register = openRegister(imei);
        assertEquals(imei, text(register, R.id.iemi_tv));
        assertEquals("JT", text(register, R.id.unit_tv));

        ((EditText) register.findViewById(R.id.phone_edt)).setText("1380000000");
        // Ten digits are rejected; the eleven-digit number set next passes, and then the name is
        // checked.
        assertEquals("请输入正确的手机号", submit(register));
        ((EditText) register.findViewById(R.id.phone_edt)).setText("13800000000");
        assertEquals("请输入姓名", submit(register));
        ((EditText) register.findViewById(R.id.name_tv)).setText("周伟");
        submit(register);
        // The registration goes over the network, so the test waits for the screen to finish.
        waitUntil("the reply", register::isFinishing);
        assertEquals("注册成功，请耐心等待审核", lastToast());
        // Until the company approves the device, the check for its IMEI still returns an empty
        // list.
        assertEquals("[]", call("WS_Sys.asmx/LoginUserCheck_New", "strComp=JT&strIMEI=" + imei).trim());

        // Once approved, the login screen that the registration returns to checks the device again.
        approve(imei);
        // Delivers the registration's result code to the login screen, which then checks the
        // device again.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        waitUntil("已授权", () -> "已授权".equals(text(login, R.id.authorized_btn)));
        assertEquals("西部片区", text(login, R.id.user_unit_tv));
    }

    @Test
    public void deviceWithoutImeiCannotRegister() {
        RegisterActivity register = openRegister(null);
        // With no IMEI the registration screen reports 获取失败, and submitting is refused before any
        // request is sent, so the screen stays open.
        assertEquals("获取失败", lastToast());
        ((EditText) register.findViewById(R.id.phone_edt)).setText("13800000000");
        ((EditText) register.findViewById(R.id.name_tv)).setText("周伟");
        assertEquals("请先获取设备号", submit(register));
        assertFalse(register.isFinishing());
    }
}
