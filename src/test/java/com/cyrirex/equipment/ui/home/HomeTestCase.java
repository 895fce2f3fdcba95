package com.cyrirex.equipment.ui.home;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.google.gson.Gson;


import java.util.Map;

/** Helpers of the home and knowledge-base tests. */
public abstract class HomeTestCase extends AppTestCase {
    private static final Gson GSON = new Gson();

    /** Registers an ordinary user on the stand-in and logs it in on the device, as LoginActivity does. */
    protected static String logIn(String phone) throws Exception {
        registerUser(phone, "123456");
        return loginAs(phone);
    }

    /** The article as the stand-in now lists it for this user. */
    @SuppressWarnings("unchecked")
    protected static RepositoryBean article(String token, String bid, String rid) throws Exception {
        Map<String, Object> reply = post("app/home/repository_list", "user_token", token, "bid", bid,
                "page", "1", "limit", "10");
        for (Object row : (Iterable<Object>) ((Map<String, Object>) reply.get("data")).get("list")) {
            RepositoryBean bean = GSON.fromJson(GSON.toJson(row), RepositoryBean.class);
            if (rid.equals(bean.getRid())) {
                return bean;
            }
        }
        throw new AssertionError("no article " + rid);
    }
}
