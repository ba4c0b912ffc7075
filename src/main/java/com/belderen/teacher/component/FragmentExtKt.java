package com.belderen.teacher.component;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\u001a:\u0010\b\u001a\u00020\u0007*\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u00012\u0017\u0010\u0006\u001a\u0013\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005H\u0086\b\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\t\u001a!\u0010\u000f\u001a\u00020\u0007*\u00020\n2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r\u00a2\u0006\u0004\b\u000f\u0010\u0010\u001a!\u0010\u0011\u001a\u00020\u0007*\u00020\n2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r\u00a2\u0006\u0004\b\u0011\u0010\u0010\u0082\u0002\u0007\n\u0005\b\u009920\u0001\u00a8\u0006\u0012"}, d2 = {"Landroidx/fragment/app/FragmentManager;", "", "commitNow", "Lkotlin/Function1;", "Landroidx/fragment/app/FragmentTransaction;", "Le/u;", "func", "Le/l2;", "b", "(Landroidx/fragment/app/FragmentManager;ZLe/d3/w/l;)V", "Landroidx/fragment/app/FragmentActivity;", "Landroidx/fragment/app/Fragment;", "fragment", "", "frameId", "a", "(Landroidx/fragment/app/FragmentActivity;Landroidx/fragment/app/Fragment;I)V", "d", "app_release"}, k = 2, mv = {1, 5, 1})
public final class FragmentExtKt {
    public static final void addFragment(@NotNull FragmentActivity activity, @NotNull Fragment fragment, int frameId) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction add = beginTransaction.add(frameId, fragment);
        Intrinsics.checkNotNullExpressionValue(add, "add(frameId, fragment)");
        add.commitNow();
    }

    public static final void inTransaction(@NotNull FragmentManager manager, boolean commitNow, @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> func) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(func, "func");
        FragmentTransaction beginTransaction = manager.beginTransaction();
        if (commitNow) {
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            func.invoke(beginTransaction).commitNow();
        } else {
            func.invoke(beginTransaction).commit();
        }
    }

    public static void inTransaction$default(FragmentManager manager, boolean commitNow, Function1 func, int mask, Object marker) {
        // bit 0 set: commitNow takes its default value
        if ((mask & 1) != 0) {
            commitNow = true;
        }
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(func, "func");
        FragmentTransaction beginTransaction = manager.beginTransaction();
        if (commitNow) {
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            ((FragmentTransaction)func.invoke(beginTransaction)).commitNow();
        } else {
            ((FragmentTransaction)func.invoke(beginTransaction)).commit();
        }
    }

    public static final void replaceFragment(@NotNull FragmentActivity activity, @NotNull Fragment fragment, int frameId) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction replace = beginTransaction.replace(frameId, fragment);
        Intrinsics.checkNotNullExpressionValue(replace, "replace(frameId, fragment)");
        replace.commitNow();
    }
}
