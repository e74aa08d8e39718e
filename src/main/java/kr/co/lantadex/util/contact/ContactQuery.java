/*
 * Reads mobile phone numbers and contacts from the Android contacts provider and returns them as
 * RxJava observables. getPhoneNumbers first counts the rows whose phone type is mobile. It then
 * queries those rows one page at a time, normalises each number through Telephone and emits one
 * PagedResponse per page. getContacts reads ContactsContract.Data rows using Column's projection
 * and builds Contact objects from the cursor through ContactFactory. Every query uses the
 * ContentResolver obtained from BaseApplication.get().
 */
package kr.co.lantadex.util.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.contact.Contact;
import kr.co.lantadex.data.entity.contact.attributes.Column;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.RxThreadUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactQuery {
    /**
     * Page size in rows, for passing as row to getPhoneNumbers.
     */
    public static final int PHONE_NUMBER_ROW = 500;

    /**
     * The page queries run on the io scheduler, and each page is delivered on the Android main
     * thread. The map step restores the generic type, because emitPhoneNumberPages works with a
     * raw Subscriber.
     */
    public static Observable<PagedResponse<String>> getPhoneNumbers(int row) {
        return Observable.unsafeCreate(subscriber -> emitPhoneNumberPages(row, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ContactQuery::castResult);
    }

    private static void emitPhoneNumberPages(int row, Subscriber subscriber) {
        int totalCount = countPhoneNumbers();
        // This is one page more than the count of full pages. With 1200 numbers and row 500, 1200
        // / 500 = 2, plus 1 gives 3 pages at offsets 0, 500 and 1000. row must be non-zero,
        // because zero throws ArithmeticException here.
        int totalPages = (totalCount / row) + 1;

        // The same MetaInfo instance is attached to every emitted page.
        MetaInfo metaInfo = new MetaInfo();
        metaInfo.setTotalPages(totalPages);
        metaInfo.setTotalCount(totalCount);

        // Pages are queried and emitted in order on the subscribing thread, and onCompleted
        // follows the last page.
        for (int index = 0; index < totalPages; index++) {
            List<String> phoneNumbers = queryPhoneNumbers(row, index);
            subscriber.onNext(new PagedResponse<>(phoneNumbers, metaInfo));
        }
        subscriber.onCompleted();
    }

    private static PagedResponse<String> castResult(final Object result) {
        // This unchecked cast holds because emitPhoneNumberPages only emits PagedResponse<String>
        // values.
        return (PagedResponse<String>) result;
    }

    /**
     * Returns the provider's _COUNT for mobile-type phone rows, or 0 when the cursor is null or
     * has no first row.
     */
    private static int countPhoneNumbers() {
        int count = 0;
        ContentResolver _contacts = BaseApplication.get().getContentResolver();
        Uri phoneMobileUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String [] projection = { ContactsContract.CommonDataKinds.Phone._COUNT};
        String selection = ContactsContract.CommonDataKinds.Phone.TYPE + "=?";
        String [] selectionArgs = {String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)};
        Cursor cursor = _contacts.query(phoneMobileUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._COUNT));
            }
            cursor.close();
        }
        return count;
    }

    private static List<String> queryPhoneNumbers(int row, int index) {
        ContentResolver cr = BaseApplication.get().getContentResolver();
        Uri phoneMobileUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER };
        String selection = ContactsContract.CommonDataKinds.Phone.TYPE + "=?";
        String[] selectionArgs = { String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) };
        // The LIMIT clause is appended to the sort order so that the provider pages the rows. For
        // example, row 500 and index 2 give "TIMES_CONTACTED DESC LIMIT 1000, 500", with the
        // most-contacted numbers first.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED + " DESC"
                + " LIMIT " + (row * index) + ", " + row;
        Cursor phones = cr.query(phoneMobileUri, projection, selection, selectionArgs, sortOrder);

        ArrayList<String> phoneList = new ArrayList<>();
        if (phones != null) {
            int numberIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (phones.moveToNext()) {
                String number = phones.getString(numberIdx);
                // A number that Telephone cannot parse is logged and skipped, so a page may hold
                // fewer than row entries.
                try {
                    Telephone telephone = new Telephone(number);
                    phoneList.add(telephone.getNormalizedNumber());
                } catch (TelephoneParseException e) {
                    e.printStackTrace();
                }
            }
            phones.close();
        }
        return phoneList;
    }

    private static List loadContactList() {
        return queryContacts();
    }

    public static Observable<List<Contact>> getContacts() {
        return RxThreadUtils.runOnIOThreadObservable(ContactQuery::loadContactList);
    }

    private static List<Contact> queryContacts() {
        Cursor cursor = BaseApplication.get().getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI, Column.selection(), null, null, null);
        // A null cursor gives an empty list instead of an error.
        if (cursor == null) return new ArrayList<>();
        ContactFactory factory = new ContactFactory(cursor);
        List<Contact> contacts = factory.contacts();
        // The cursor is closed only after factory.contacts() has returned.
        cursor.close();
        return contacts;
    }
}
