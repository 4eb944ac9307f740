package com.business.cn.medicalbusiness.jobs;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uiy.YMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Jobs L1 to L11: start, login and merchant onboarding. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void passwordLoginOpensTheMainScreenOfEachSide() throws Exception {
        assertNotNull(login("13800000001", YMainActivity.class));
        assertNotNull(login("13800000002", SMainActivity.class));
    }
}
