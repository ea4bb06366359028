/*
 * Keeps the device's saved login accounts in a local SQLite database, "User.db" at schema version
 * 6, through xUtils DbUtils. One shared instance opens the database on first use by any read or
 * write method, so callers need not call initDb themselves. Reads return UserInfo rows sorted with
 * the most recent login first. Writes insert or update a row by uid and record the user as the
 * current login on PSDKHelper. On a schema upgrade, rows from the UserEntity table are copied into
 * the UserInfo table.
 */
package com.wx.account.store;

import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountStore {

    /**
     * Shared instance created by getInstance; reset sets it back to null so the next getInstance
     * builds a new one.
     */
    public static AccountStore instance;
    /**
     * Database handle, null until initDb runs; every accessor checks it and opens it on demand,
     * including after reset.
     */
    public DbUtils db_localAccount = null;

    public static AccountStore getInstance() {

        if (instance == null) {
            // The outer check avoids locking on every call, and the inner one stops two threads
            // that both saw null from each creating an instance.
            synchronized (AccountStore.class) {
                if (instance == null)
                    instance = new AccountStore();
            }
        }
        return instance;
    }

    public void initDb() {


        // 6 is the schema version given to DbUtils; a database stored at another version makes the
        // listener below run when it is opened.
        db_localAccount = DbUtils.create(PSDKHelper.getActivity(), "User.db", 6, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                LogUtils.e("db", "onUpgrade");

                if (oldVersion != newVersion) {
                    try {
                        // The copy runs when either table exists. A null list is treated as no
                        // rows: with both lists present only unmigrated users are added, and with
                        // only UserEntity rows every one is copied.
                        if (db.tableIsExist(UserEntity.class) || db.tableIsExist(UserInfo.class)) {
                            List<UserEntity> users = db.findAll(UserEntity.class);
                            List<UserInfo> accounts = db.findAll(UserInfo.class);

                            if (users != null && accounts != null)
                                db.saveBindingIdAll(mergeAccounts(users, accounts));
                            else if (users != null) {
                                for (UserEntity entity : users) {
                                    UserInfo info = new UserInfo();
                                    info.setUid(entity.getUid());
                                    info.setAccount(entity.getAccount());
                                    info.setIstemp(entity.getIstemp());
                                    info.setSessionid(entity.getSessionid());
                                    info.setSessiontime(entity.getSessiontime());
                                    // A missing last-login time becomes the current time in
                                    // milliseconds as a string, so the sort comparators in the
                                    // read methods always find a value.
                                    info.setLastLoginTime(entity.getLastLoginTime() == null ? System.currentTimeMillis() + "" : entity.getLastLoginTime());
                                    info.setPassword(entity.getPassword());
                                    // Copied rows are always marked as not mobile.
                                    info.setIsmobile(false);
                                    db.saveBindingId(info);
                                }
                            }


                        } else {
                            LogUtils.e("db", "tableIsExist :false");
                        }
                    } catch (DbException e) {
                        // The exception is only printed, not rethrown.
                        e.printStackTrace();
                    }
                }
            }

            // Returns the UserEntity rows whose uid matches no UserInfo uid, converted to
            // UserInfo. Example: users with uids A and B and one account with uid B give a list
            // holding only A. The OR-accumulation scans every account without stopping early.
            public final List<UserInfo> mergeAccounts(List<UserEntity> users, List<UserInfo> accounts) {
                List<UserInfo> newUsers = new ArrayList<UserInfo>();
                for (UserEntity entity : users) {
                    boolean migrated = false;
                    for (UserInfo info : accounts) {
                        migrated |= info.getUid().equals(entity.getUid());
                    }
                    if (!migrated) {
                        UserInfo user = new UserInfo();
                        user.setUid(entity.getUid());
                        user.setAccount(entity.getAccount());
                        user.setIstemp(entity.getIstemp());
                        user.setSessionid(entity.getSessionid());
                        user.setSessiontime(entity.getSessiontime());
                        user.setLastLoginTime(entity.getLastLoginTime() == null ? System.currentTimeMillis() + "" : entity.getLastLoginTime());
                        user.setPassword(entity.getPassword());
                        user.setIsmobile(false);
                        newUsers.add(user);
                    }
                }
                return newUsers;
            }
        });
        // Transactions are enabled and DbUtils debug logging is turned on for this handle.
        db_localAccount.configAllowTransaction(true);
        db_localAccount.configDebug(true);

    }


    /**
     * Drops both the handle and the singleton; the next getInstance and first read or write open
     * the database again.
     */
    public void reset() {
        this.db_localAccount = null;
        instance = null;
    }


    //取常用账号
    public List<UserInfo> getNormalAccounts() {
        if (db_localAccount == null)
            initDb();

        List<UserInfo> userList = null;
        try {
            List<UserInfo> tempUsers = null;
            // Returns the stored accounts minus those isTempAccount or isQuickAccount accepts,
            // sorted newest login first.
            userList = db_localAccount.findAll(UserInfo.class);

            if (userList != null) {
                tempUsers = new ArrayList<UserInfo>();
                for (UserInfo userInfo : userList) {
                    if (isTempAccount(userInfo) || isQuickAccount(userInfo))
                        tempUsers.add(userInfo);
                }
                // Matches are collected first and removed after the loop, because removing inside
                // the for-each would throw ConcurrentModificationException.
                userList.removeAll(tempUsers);
                Collections.sort(userList, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo lhs, UserInfo rhs) {
                        // Comparing rhs to lhs sorts in descending order. The times are strings,
                        // so they compare character by character; equal-length millisecond values,
                        // such as two 13-digit times, sort newest first.
                        return rhs.getLastLoginTime().compareTo(lhs.getLastLoginTime());
                    }
                });
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null when findAll returns null or throws; otherwise a list, which may be empty.
        return userList;
    }


    /**
     * Same as getNormalAccounts but keeps every row, temporary and quick accounts included.
     */
    public List<UserInfo> getAllAccounts() {
        if (db_localAccount == null)
            initDb();

        List<UserInfo> userList = null;
        try {
            userList = db_localAccount.findAll(UserInfo.class);

            if (userList != null) {
                Collections.sort(userList, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo lhs, UserInfo rhs) {
                        return rhs.getLastLoginTime().compareTo(lhs.getLastLoginTime());
                    }
                });
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return userList;
    }

    public boolean isTempAccount(UserInfo user) {
        // True only when istemp equals "247"; a null user gives false.
        return user != null && "247".equals(user.getIstemp());
    }

    public void saveAccount(UserInfo user) {
        // When cloudGaming is set, nothing is written.
        if (PSDKHelper.getInstance().cloudGaming) {
            return;
        }
        if (db_localAccount == null)
            initDb();

        try {
            // Check whether this account is already stored in the db
            UserInfo old_entity = db_localAccount.findFirst(Selector.from(UserInfo.class).where("uid", "=", user.getUid()));

            // If the user is not null, we modify it, otherwise we create a new one
            if (old_entity != null) {
                // For a known uid, updateAccount fetches the row again and merges the new fields
                // into it.
                updateAccount(user);
                LogUtils.e("db", "Add the old account success");
            } else {
                // New rows get the current time as their last login.
                user.setLastLoginTime(System.currentTimeMillis() + "");
                // The user becomes the current login only if the insert reports success.
                if (db_localAccount.saveBindingId(user)) {
                    PSDKHelper.setNowLoginUser(user);
                    LogUtils.e("db", "Add new account success");

                } else {
                    LogUtils.e("db", "Failure to add a new account!：" + user.getAccount());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the given fields onto the stored row with the same uid and updates that row, so
     * columns not copied here keep their stored values.
     */
    public void updateAccount(UserInfo user) {
        if (PSDKHelper.getInstance().cloudGaming) {
            return;
        }
        if (db_localAccount == null)
            initDb();

        try {
            UserInfo old_entity = db_localAccount.findFirst(Selector.from(UserInfo.class).where("uid", "=", user.getUid()));
            if (old_entity != null) {
                old_entity.setAccount(user.getAccount());
                old_entity.setIstemp(user.getIstemp());
                old_entity.setSessionid(user.getSessionid());
                old_entity.setSessiontime(user.getSessiontime());
                // The last login is always set to now, whatever the passed user holds.
                old_entity.setLastLoginTime(System.currentTimeMillis() + "");
                // An empty or null password keeps the stored one; the exact value "no" clears it
                // to an empty string.
                if (!TextUtils.isEmpty(user.getPassword())) {
                    old_entity.setPassword("no".equals(user.getPassword()) ? "" : user.getPassword());
                }
                old_entity.setRemind(user.isRemind());
                old_entity.setIdcard(user.getIdcard());
                old_entity.setIsmobile(user.isIsmobile());
                db_localAccount.update(old_entity);
                // The passed user, not the merged stored row, becomes the current login.
                PSDKHelper.setNowLoginUser(user);
                LogUtils.e("db", "Update the account success:" + user.getAccount());
            } else {
                LogUtils.e("db", "Update account failure：" + user.getAccount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing if no row has this uid; errors are only printed.
     */
    public void deleteAccount(String uid) {
        if (db_localAccount == null) {
            initDb();
        }

        try {
            UserInfo entity = db_localAccount.findFirst(Selector.from(UserInfo.class).where("uid", "=", uid));
            if (entity != null) {
                db_localAccount.delete(entity);
                LogUtils.e("db", "Delete account success" + uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isQuickAccount(UserInfo user) {
        // True only when istemp equals "248"; a null user gives false.
        return user != null && "248".equals(user.getIstemp());
    }
}
