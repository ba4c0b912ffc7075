package com.belderen.teacher.api;

import com.belderen.teacher.login.entity.LoginEntity;
import com.belderen.teacher.login.request.ErrorCountParams;
import com.belderen.teacher.login.request.LoginParam;
import com.belderen.teacher.login.request.SendSmsCodeParam;
import com.belderen.teacher.login.request.UUIDParam;
import com.belderen.teacher.login.request.ValidateCodeParams;

import rx.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：登录的相关接口.
 */
public interface LoginApi {

    /**
     *登录（自定义参数）
     *
     * @return
     */
    @POST(LoginApiPaths.loginPath)
    Observable<LoginEntity> loginWithParams(@Body LoginParam param);

    /**
     * 登录
     *
     * @return
     */
    @POST(LoginApiPaths.loginPath)
    Observable<LoginEntity> login(@Body LoginParam param);

    /**
     * 登录
     *
     * @return
     */
    @POST(LoginApiPaths.loginPath)
    Call<LoginEntity> loginSync(@Body LoginParam param);

    /**
     * 校验图形验证码
     *
     * @return
     */
    @POST(LoginApiPaths.imageCodePath)
    Observable<ResponseEntity> validateImageCode(@Body ValidateCodeParams param);

    /**
     * 获取登录错误次数
     *
     * @return
     */
    @POST(LoginApiPaths.loginErrorCountPath)
    Observable<ResponseEntity<Integer>> fetchErrorCount(@Body ErrorCountParams param);

    /**
     * 请求登录发验证码
     *
     * @return
     */
    @POST(LoginApiPaths.loginSmsCodePath)
    Observable<ResponseEntity<Integer>> sendLoginSmsCode(@Body SendSmsCodeParam param);

    /**
     * 发送重置密码的验证码
     *
     * @return
     */
    @POST(LoginApiPaths.modifyPasswordSmsCodePath)
    Observable<ResponseEntity<Integer>> sendModifyPasswordSmsCode(@Body SendSmsCodeParam param);

    /**
     * 发送激活的验证码
     *
     * @return
     */
    @POST(LoginApiPaths.activeAccountSmsCodePath)
    Observable<ResponseEntity<Integer>> sendActivationSmsCode(@Body SendSmsCodeParam param);

    /**
     * 发送释放的验证码
     *
     * @return
     */
    @POST(LoginApiPaths.releaseSmsCodePath)
    Observable<ResponseEntity<Integer>> sendReleaseSmsCode(@Body SendSmsCodeParam param);

    /**
     * 退出登录
     *
     * @return
     */
    @POST(LoginApiPaths.logoutPath)
    Observable<ResponseEntity> logout(@Body RequestParam param);

    /**
     * 请求二维码登录
     *
     * @param param
     * @return
     */
    @POST(LoginApiPaths.qrCodeFillTokenPath)
    Observable<ResponseEntity> fillQrCodeToken(@Body UUIDParam param);

    /**
     * 转签token
     *
     * @param param
     * @return
     */
    @POST(LoginApiPaths.exchangeTokenPath)
    Call<ResponseEntity<LoginEntity>> exchangeToken(@Body RequestParam param);

}
