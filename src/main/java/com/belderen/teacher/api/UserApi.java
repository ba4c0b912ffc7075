package com.belderen.teacher.api;

import com.belderen.teacher.classes.entity.CreateVirtualClassEntity;
import com.belderen.teacher.classes.request.CreateVirtualClassParam;
import com.belderen.teacher.classes.request.ManageStudentParam;
import com.belderen.teacher.classes.request.SingleGroupIdStrParam;
import com.belderen.teacher.live.entity.EnterYearEntity;
import com.belderen.teacher.live.entity.TeacherListEntity;
import com.belderen.teacher.live.request.SchoolInfoParams;
import com.belderen.teacher.live.request.SearchTeacherInfoParams;
import com.belderen.teacher.login.entity.DistrictListEntity;
import com.belderen.teacher.login.entity.SchoolInfoEntity;
import com.belderen.teacher.login.entity.SchoolListEntity;
import com.belderen.teacher.login.entity.UserInfoEntity;
import com.belderen.teacher.login.request.ActivateAccountParam;
import com.belderen.teacher.login.request.DistrictListParam;
import com.belderen.teacher.login.request.ModifyPasswordParam;
import com.belderen.teacher.login.request.ReleaseAccountParam;
import com.belderen.teacher.login.request.ResetPasswordParam;
import com.belderen.teacher.login.request.SchoolListParam;
import com.belderen.teacher.login.request.VerifyAccountParam;
import com.belderen.teacher.main.entity.PermissionEntity;
import com.belderen.teacher.main.request.PermissionParam;
import com.belderen.teacher.mine.request.ModifyUserInfoParam;

import java.util.List;

import rx.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：用户信息相关.
 */
public interface UserApi {

    /**
     * 获取区域树信息(传递用户地区获取用户地区信息)
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.regionTreeInfoPath)
    Call<DistrictListEntity> fetchRegionTree(@Body DistrictListParam param);

    /**
     * 获取学校分页信息
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.schoolInfoPagePath)
    Call<SchoolListEntity> fetchSchoolPage(@Body SchoolListParam param);

    /**
     * 修改子账号的基础信息
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.subAccountBaseInfoPath)
    Call<ResponseEntity> modifySubAccountInfo(@Body ModifyUserInfoParam param);

    /**
     * 旧密码重置密码(不需要短信验证码)
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.modifyPasswordByOldPath)
    Call<ResponseEntity> modifyPasswordByOld(@Body ModifyPasswordParam param);

    /**
     * 重置密码(通过短信验证码)
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.modifyPasswordBySmsPath)
    Call<ResponseEntity> resetPasswordBySms(@Body ResetPasswordParam param);

    /**
     * 获取学校更多信息
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.schoolDetailInfoPath)
    Observable<ResponseEntity<SchoolInfoEntity>> fetchSchoolDetail(@Body SchoolInfoParams param);

    /**
     * 本人手机号解绑
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.selfPhoneReleasePath)
    Call<ResponseEntity> releaseSelfPhone(@Body ReleaseAccountParam param);

    /**
     * 激活前信息校验
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.activeInfoCheckPath)
    Call<ResponseEntity> verifyActiveInfo(@Body VerifyAccountParam param);

    /**
     * 账号激活
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.activeAccountPath)
    Call<ResponseEntity> activateAccount(@Body ActivateAccountParam param);

    /**
     * 老师所属所有的学校列表
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.ownSchoolsPath)
    Call<ResponseEntity<List<SchoolInfoEntity>>> fetchOwnSchools(@Body RequestParam param);

    /**
     * 获取老师信息
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.teacherDetailPath)
    Call<ResponseEntity<UserInfoEntity>> fetchTeacherDetail(@Body RequestParam param);

    /**
     * 管理老师群组
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.updateTeacherGroupRelationPath)
    Observable<ResponseEntity> updateTeacherGroupRelation(@Body SingleGroupIdStrParam param);

    /**
     * 管理班级查看
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.manageGroupPath)
    Observable<ResponseEntity<CreateVirtualClassEntity>> createVirtualClass(@Body CreateVirtualClassParam param);

    /**
     * 管理班级修改
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.manageGroupPath)
    Observable<ResponseEntity> updateVirtualClass(@Body CreateVirtualClassParam param);

    /**
     * 修改管理班级的学生
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.updateStudentsGroupRelationPath)
    Observable<ResponseEntity> updateStudentsGroupRelation(@Body ManageStudentParam param);

    /**
     * 刷新选课调整的学生
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.updateStudentsGroupRelationPath)
    Observable<ResponseEntity> refreshStudentsGroupRelation(@Body ManageStudentParam param);

    /**
     * 修改管理班级的老师
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.manageGroupPath)
    Observable<ResponseEntity> manageVirtualClass(@Body CreateVirtualClassParam param);

    /**
     * 获取入学年级
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.enterYearGradesPath)
    Observable<ResponseEntity<List<EnterYearEntity>>> fetchEnterYearGrades(@Body RequestParam param);

    /**
     * 搜索老师列表
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.teacherInfoListPath)
    Observable<ResponseEntity<TeacherListEntity>> searchTeacherInfo(@Body SearchTeacherInfoParams param);

    /**
     * 用户权限查询
     *
     * @param param
     * @return
     */
    @POST(UserApiPaths.pageOperationPath)
    Observable<PermissionEntity> fetchPagePermissions(@Body PermissionParam param);

}
