/*
 * Holds base URLs for each backend service, grouped by deployment environment. Each nested
 * interface stands for one environment and declares the same twelve String constants, from
 * teacherHost to cardApiHost, so a caller can switch environment by changing only the nested
 * interface it names. Interface fields are implicitly public, static and final, so each value is a
 * compile-time constant that gets inlined where it is used, and callers must be recompiled to see
 * a change. Every URL stops after the host name and ends in a slash, so a relative path appended
 * to one resolves from the host root.
 */
package com.belderen.teacher.api;

/**
 * Only nested interfaces are declared here. A new service host must be added to every one of them
 * under the same name, or any reference to that name through a group that lacks it will fail to
 * compile.
 */
public interface HostUrls {


    /**
     * The imgHost and fineMiddleHost values here are repeated as separate literals in every
     * Test*Hosts group below, so editing them here does not change those copies.
     */
    interface ProductionHosts{
        // 正式服地址
        String teacherHost = "https://teacher.alpha-learn.example/";
        String mediaHost = "https://media.alpha-learn.example/";
        String examSystemHost = "https://examsystem.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.alpha-learn.example/";
        String recommendHost = "https://recommend.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.alpha-learn.example/";
        String cardApiHost = "https://cardapi.alpha-learn.example/";
    }

    /**
     * WillclassHosts follows the production layout on its own domain. Its imgHost value is also
     * used by ZhitikuHosts, so both environments request images from the same host.
     */
    interface WillclassHosts{
        String teacherHost = "https://teacher.beta-learn.example/";
        String mediaHost = "https://media.beta-learn.example/";
        String examSystemHost = "https://examsystem.beta-learn.example/";
        String imgHost = "https://img.beta-learn.example/";
        String ssoHost = "https://sso.beta-learn.example/";
        String userSystemHost = "https://usersystem-new.beta-learn.example/";
        String newReportSystemHost = "https://newreportsystem.beta-learn.example/";
        String recommendHost = "https://recommend.beta-learn.example/";
        String exerciseBankHost = "https://exercisebank.beta-learn.example/";
        String fineMiddleHost = "https://finemiddle.beta-learn.example/";
        String liveHost = "https://live.beta-learn.example/";
        String cardApiHost = "https://cardapi.beta-learn.example/";
    }

    /**
     * ZhitikuHosts uses its own domain for eleven of its twelve services. imgHost is the exception
     * and equals WillclassHosts.imgHost.
     */
    interface ZhitikuHosts{
        String teacherHost = "https://teacher.gamma-learn.example/";
        String mediaHost = "https://media.gamma-learn.example/";
        String examSystemHost = "https://examsystem.gamma-learn.example/";
        String imgHost = "https://img.beta-learn.example/";
        String ssoHost = "https://sso.gamma-learn.example/";
        String userSystemHost = "https://usersystem-new.gamma-learn.example/";
        String newReportSystemHost = "https://newreportsystem.gamma-learn.example/";
        String recommendHost = "https://recommend.gamma-learn.example/";
        String exerciseBankHost = "https://exercisebank.gamma-learn.example/";
        String fineMiddleHost = "https://finemiddle.gamma-learn.example/";
        String liveHost = "https://live.gamma-learn.example/";
        String cardApiHost = "https://cardapi.gamma-learn.example/";
    }

    /**
     * TestaHosts and every test group after it build each URL by inserting the environment label
     * after the service name on the production domain, so teacher with testa gives the
     * teacher.testa host. imgHost and fineMiddleHost are the two exceptions and equal the
     * production values.
     */
    interface TestaHosts{
        String teacherHost = "https://teacher.testa.alpha-learn.example/";
        String mediaHost = "https://media.testa.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testa.alpha-learn.example/";
        /**
         * Image requests made from this environment go to the same host as production, not to a
         * testa host.
         */
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testa.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testa.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testa.alpha-learn.example/";
        String recommendHost = "https://recommend.testa.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testa.alpha-learn.example/";
        /**
         * fineMiddleHost carries no test label either and matches ProductionHosts.fineMiddleHost.
         */
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testa.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testa.alpha-learn.example/";
    }

    /**
     * TestbHosts has the same layout as TestaHosts with the label testb, including the two
     * production-shared entries.
     */
    interface TestbHosts{
        String teacherHost = "https://teacher.testb.alpha-learn.example/";
        String mediaHost = "https://media.testb.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testb.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testb.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testb.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testb.alpha-learn.example/";
        String recommendHost = "https://recommend.testb.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testb.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testb.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testb.alpha-learn.example/";
    }

    /**
     * TestcHosts has the same layout with the label testc.
     */
    interface TestcHosts{
        String teacherHost = "https://teacher.testc.alpha-learn.example/";
        String mediaHost = "https://media.testc.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testc.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testc.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testc.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testc.alpha-learn.example/";
        String recommendHost = "https://recommend.testc.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testc.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testc.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testc.alpha-learn.example/";
    }

    /**
     * TestDHosts capitalises the D only in its Java name. Its URLs use the lowercase label testd,
     * like the other groups.
     */
    interface TestDHosts{
        String teacherHost = "https://teacher.testd.alpha-learn.example/";
        String mediaHost = "https://media.testd.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testd.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testd.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testd.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testd.alpha-learn.example/";
        String recommendHost = "https://recommend.testd.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testd.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testd.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testd.alpha-learn.example/";
    }

    /**
     * TesthHosts has the same layout with the label testh.
     */
    interface TesthHosts{
        String teacherHost = "https://teacher.testh.alpha-learn.example/";
        String mediaHost = "https://media.testh.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testh.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testh.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testh.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testh.alpha-learn.example/";
        String recommendHost = "https://recommend.testh.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testh.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testh.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testh.alpha-learn.example/";
    }

    /**
     * TestiHosts has the same layout with the label testi.
     */
    interface TestiHosts{
        String teacherHost = "https://teacher.testi.alpha-learn.example/";
        String mediaHost = "https://media.testi.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testi.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testi.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testi.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testi.alpha-learn.example/";
        String recommendHost = "https://recommend.testi.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testi.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testi.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testi.alpha-learn.example/";
    }



    /**
     * TestfHosts has the same layout with the label testf.
     */
    interface TestfHosts{
        String teacherHost = "https://teacher.testf.alpha-learn.example/";
        String mediaHost = "https://media.testf.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testf.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testf.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testf.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testf.alpha-learn.example/";
        String recommendHost = "https://recommend.testf.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testf.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testf.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testf.alpha-learn.example/";
    }



    /**
     * TestgHosts has the same layout with the label testg.
     */
    interface TestgHosts{
        String teacherHost = "https://teacher.testg.alpha-learn.example/";
        String mediaHost = "https://media.testg.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testg.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testg.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testg.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testg.alpha-learn.example/";
        String recommendHost = "https://recommend.testg.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testg.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testg.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testg.alpha-learn.example/";
    }



    /**
     * TestxHosts is the last group. Adding another environment means copying a full block of
     * twelve constants under the same field names, including the two entries that point at
     * production.
     */
    interface TestxHosts{
        String teacherHost = "https://teacher.testx.alpha-learn.example/";
        String mediaHost = "https://media.testx.alpha-learn.example/";
        String examSystemHost = "https://examsystem.testx.alpha-learn.example/";
        String imgHost = "https://img.alpha-learn.example/";
        String ssoHost = "https://sso.testx.alpha-learn.example/";
        String userSystemHost = "https://usersystem-new.testx.alpha-learn.example/";
        String newReportSystemHost = "https://newreportsystem.testx.alpha-learn.example/";
        String recommendHost = "https://recommend.testx.alpha-learn.example/";
        String exerciseBankHost = "https://exercisebank.testx.alpha-learn.example/";
        String fineMiddleHost = "https://finemiddle.alpha-learn.example/";
        String liveHost = "https://live.testx.alpha-learn.example/";
        String cardApiHost = "https://cardapi.testx.alpha-learn.example/";
    }
}
