package com.belderen.teacher.account.event;

/**
 * Posted when a payment account was saved, so the account list reloads.
 */
public class AccountRefreshEvent {
}
