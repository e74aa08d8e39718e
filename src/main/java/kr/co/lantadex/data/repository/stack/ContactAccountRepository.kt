package kr.co.lantadex.data.repository.stack

import java.util.Date
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.db.dao.stack.ContactSyncVoDao
import kr.co.lantadex.data.db.entity.stack.RawContactSync
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.data.entity.stack.Stack

/**
 * The phone contacts saved from stacks, one row per stack and contact account. A row of an
 * inactive account is kept but no longer synced.
 */
object ContactAccountRepository {
    const val STATUS_ACTIVE = "active"
    const val STATUS_INACTIVE = "inactive"

    private val dao: ContactSyncVoDao
        get() = DatabaseManager.getDaoSession().contactSyncVoDao

    fun findByStackId(stackId: Long, account: ContactAccount): RawContactSync? {
        return dao.queryBuilder()
            .where(
                ContactSyncVoDao.Properties.StackId.eq(stackId),
                ContactSyncVoDao.Properties.AccountName.eq(account.name),
                ContactSyncVoDao.Properties.AccountType.eq(account.type)
            )
            .list()
            .firstOrNull()
    }

    fun findByAccount(account: ContactAccount): List<RawContactSync> {
        return dao.queryBuilder()
            .where(
                ContactSyncVoDao.Properties.AccountName.eq(account.name),
                ContactSyncVoDao.Properties.AccountType.eq(account.type)
            )
            .list()
    }

    /**
     * Records the contact just written for the stack; updatedAt is the stack's, so the stack is
     * synced again only after it changes.
     */
    fun save(syncId: Long, rawContactId: Long, stack: Stack, account: ContactAccount) {
        val row = RawContactSync(
            syncId.takeIf { it > 0 },
            rawContactId,
            stack.id,
            stack.updatedAt,
            account.name,
            account.type,
            STATUS_ACTIVE
        )
        dao.insertOrReplace(row)
    }

    fun deleteByStackId(stackId: Long, account: ContactAccount) {
        findByStackId(stackId, account)?.let { dao.delete(it) }
    }

    fun deleteByRawContactId(rawContactId: Long) {
        val rows = dao.queryBuilder()
            .where(ContactSyncVoDao.Properties.RawContactId.eq(rawContactId))
            .list()
        dao.deleteInTx(rows)
    }

    /**
     * Marks the rows of these accounts active or inactive.
     */
    fun activateAccounts(accounts: List<ContactAccount>?, active: Boolean) {
        val status = if (active) STATUS_ACTIVE else STATUS_INACTIVE
        accounts?.forEach { account ->
            val rows = findByAccount(account)
            rows.forEach { it.status = status }
            dao.updateInTx(rows)
        }
    }

    /**
     * Makes every saved contact out of date, so the next sync writes each stack again (after the
     * sync options changed).
     */
    fun initAll() {
        val rows = dao.loadAll()
        rows.forEach { it.updatedAt = Date(0) }
        dao.updateInTx(rows)
    }
}
