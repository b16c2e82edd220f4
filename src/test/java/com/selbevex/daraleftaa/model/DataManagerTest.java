/*
 * Tests of DataManager against TestBackend: the metadata lists three languages and some settings,
 * a sign-in token is cached and carried by later calls, and after sign-out the errors reach a
 * MainView through AppUtils.showError as code 401 for the favourites call and 6 for verifyAccount.
 */
package com.selbevex.daraleftaa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.ui.base.view.MainView;
import com.selbevex.daraleftaa.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void metadataComesWithTheThreeLanguages() {
        MetaDataDTO meta = DataManager.getInstance().getAllMetaData(0).blockingFirst().getModel();
        assertEquals(3, meta.getLanguagesDTO().size());
        assertFalse(meta.getSettingDTO().isEmpty());
    }

    @Test
    public void signInStoresTheTokenThatLaterCallsCarry() {
        LoginDTO user = TestBackend.signIn("1012345678");
        DataManager dm = DataManager.getInstance();
        assertNotNull(dm.getCashedAccessToken());
        // The profile id matches only if the cached token was sent with the request.
        assertEquals(user.getId(), dm.GetUserProfile().blockingFirst().getModel().getId());
    }

    @Test
    public void anEndedTokenIsShownAsCode401() {
        TestBackend.signIn("1012345678");
        DataManager dm = DataManager.getInstance();
        // Signing out ends the token on the server, so the next authenticated call is rejected.
        dm.signOut().blockingFirst();
        // A one-element array lets the anonymous view write the code from inside its methods.
        int[] code = {0};
        MainView view = new MainView() {
            public void onFinished() { }
            public void onDismissLoader() { }
            public void onShowLoader() { }
            public void onTimeOut() { }
            public void onError(int c) { code[0] = c; }
            public void onTokenEnded(int c) { code[0] = c; }
        };
        // blockingSubscribe runs the error handler on this thread, so the code is set before the
        // assert.
        dm.getAllFavorites(0).blockingSubscribe(list -> { }, e -> AppUtils.showError(view, e));
        assertEquals(401, code[0]);
        // With code 0000 verifyAccount fails in a different way, which showError reports as 6
        // rather than 401.
        dm.verifyAccount("+20", "1012345678", "0000").blockingSubscribe(u -> { }, e -> AppUtils.showError(view, e));
        assertEquals(6, code[0]);
    }
}
