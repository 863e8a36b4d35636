package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.network.models.app.LoginRB;
import af.hesab.app.network.models.sso.SsoAuthPhoneResBody;
import af.hesab.app.network.models.sso.SsoPhoneAuthReqBody;
import af.hesab.app.network.models.sso.SsoSignOnReqBody;
import af.hesab.app.network.models.sso.SsoSignOnResBody;

import android.content.Context;
import android.os.Looper;

import app.client.core.network.ApiService;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.server.WalletServer;

/** Sign-in and accounts through the app's own factory and services, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletApiTest {
    private WalletServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
    }

    /** What LoginFragment and LoginCallback do: code by SMS (the server's log), sign-on, login. */
    private void logIn(String phone) throws Exception {
        SsoApiService sso = HesabApiFactory.getInstance().getSsoService(context);
        SsoAuthPhoneResBody sent = sso.authPhone(new SsoPhoneAuthReqBody(phone, "93")).execute().body();
        assertTrue(sent.getSuccess());
        String code = "";
        for (String line : WalletServer.LOG) {
            if (line.startsWith("one-time code")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        SsoSignOnResBody signOn = sso.signOn(new SsoSignOnReqBody(phone, code, sent.getData().getOtpId(), "93", 2,
                "00:00:00:00:00:00", 2, "", ""), 2).execute().body();
        assertTrue(signOn.getSuccess());
        LoginRB login = HesabApiFactory.getInstance().getApiService(context).login(signOn.getData().getToken(), phone).execute().body();
        assertTrue(login.isSuccess());
        PreferenceStore prefs = new PreferenceStore(context);
        prefs.editor.putString("H9jRx9U8LM6RN", login.getAccessToken()).commit();
        new HesabEncryptor(context).encryptWithRsa(prefs.getStoredKey(), login.getPublicKey());
    }

    private String data(HesabResponseBody body) {
        assertTrue(body.getMessage(), body.isSuccess());
        assertEquals(10, body.getStatusCode());
        return new HesabEncryptor(context).decrypt(body.getData());
    }

    @Test
    public void loggedInUserGetsConfigAndSetsDefaultAccount() throws Exception {
        logIn("700000001");
        ApiService api = HesabApiFactory.getInstance().createApi(context);
        String key = new PreferenceStore(context).getEncryptedPayload();

        HesabConfig config = new Gson().fromJson(data(api.fetchConfig(key).execute().body()), HesabConfig.class);
        assertEquals("Ahmad", config.getUserProfile().getFirstName());
        assertEquals(50000, config.getBankLimits().getWalletRouterId().getFundsTransfer().getAmountAFN().getMaxAmount(), 0);
        List<Account> accounts = config.getUserAccounts();
        assertEquals(3, accounts.size());
        assertEquals(5000.0, accounts.get(0).getBalance(), 0);
        assertEquals(null, accounts.get(0).getPin());

        String choice = new HesabEncryptor(context).encrypt("{\"account_id\":2}");
        AccountList after = new Gson().fromJson(data(api.setDefaultAccount(key, choice).execute().body()), AccountList.class);
        assertEquals(0, after.getAccounts().get(0).getDefaultAccount());
        assertEquals(1, after.getAccounts().get(1).getDefaultAccount());
    }

    @Test
    public void transferMovesMoneyOnlyWithTheRightPinAndEnoughBalance() throws Exception {
        logIn("700000001");
        ApiService api = HesabApiFactory.getInstance().createApi(context);
        String key = new PreferenceStore(context).getEncryptedPayload();
        HesabEncryptor encryptor = new HesabEncryptor(context);
        String transfer = "{\"account_id\":1,\"pin\":\"%s\",\"to_account_number\":\"1000000002\",\"amount\":\"%s\"}";

        HesabResponseBody wrongPin = api.transfer(key, encryptor.encrypt(String.format(transfer, "9999", "100"))).execute().body();
        assertEquals(11, wrongPin.getStatusCode());
        assertEquals("Wrong PIN.", wrongPin.getMessage());
        HesabResponseBody overdraft = api.transfer(key, encryptor.encrypt(String.format(transfer, "1234", "5000.01"))).execute().body();
        assertEquals("Insufficient balance.", overdraft.getMessage());

        HesabResponseBody done = api.transfer(key, encryptor.encrypt(String.format(transfer, "1234", "150"))).execute().body();
        assertTrue(done.isSuccess());
        assertEquals(16, done.getStatusCode());
        assertEquals("Sent 150 AFN to Mariam Ahmadi (1000000002).", done.getMessage());
        assertEquals(4850.0, server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble(), 0);
        assertEquals(1650.0, server.store.find("accounts", "account_no", "1000000002").get("balance").getAsDouble(), 0);
    }

    @Test
    public void replyWithoutSessionAsksForLoginAgainOnTheMainThread() throws Exception {
        AtomicReference<Response<HesabResponseBody>> reply = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        HesabApiFactory.getInstance().createApi(context).fetchConfig("").enqueue(new Callback<HesabResponseBody>() {
            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                thread.set(Thread.currentThread());
                reply.set(response);
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                thread.set(Thread.currentThread());
            }
        });
        for (int i = 0; i < 200 && thread.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        assertTrue(reply.get().body().shouldLogout());
    }
}
