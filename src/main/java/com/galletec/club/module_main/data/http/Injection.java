/*
 * Supplies a UserLoginRepository from UserLoginRepository.getInstance with two null arguments; if
 * creating the Retrofit UserService first throws, the exception is printed and the repository is
 * still returned.
 */
package com.galletec.club.module_main.data.http;

import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_home.data.UserLoginRepository;

/**
 * 用来注入（创建） 依赖注入 viewmodel类 和Repository 类 Injection 为其提供
 */
public class Injection {

    public static UserLoginRepository provideUserLoginRepository() {
        try {
            UserService user_retrofit = RetrofitClient.getInstance().create(UserService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserLoginRepository.getInstance(null,null);
    }

}
