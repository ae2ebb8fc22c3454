/*
 * Pages, looks up, inserts and updates account rows through AccountMapper, and every public method
 * runs in a transaction that rolls back on any exception, checked or unchecked. Reads are built as
 * example Account entities filled from the request. Paged listing depends on PageHelper.startPage
 * being called immediately before the mapper select.
 */
package cn.lorrevo.mmp.brand.admin.api.service;

import cn.lorrevo.mmp.brand.admin.api.mapper.AccountMapper;
import cn.lorrevo.mmp.brand.domain.entity.Account;
import cn.lorrevo.mmp.brand.domain.vo.AccountRequestVO;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class AccountService {

    private final AccountMapper accountMapper;

    public Page<Account> listAccounts(AccountRequestVO accountRequestVO) {
        // startPage applies only to the next query on this thread, so no other query may run
        // before the select below; that select then returns a PageHelper Page, which is what makes
        // the cast in the return valid.
        PageHelper.startPage(accountRequestVO.getPage(), accountRequestVO.getLimit());
        Account selector = new Account();
        selector.setBrandAccountId(accountRequestVO.getBrandAccountId());
        selector.setBrandId(accountRequestVO.getBrandId());
        selector.setAccountId(accountRequestVO.getAccountId());
        selector.setAccountValue(accountRequestVO.getAccountValue());
        selector.setStatus(accountRequestVO.getStatus());
        selector.setBeginDate(accountRequestVO.getBeginDate());
        selector.setEndDate(accountRequestVO.getEndDate());
        selector.setRemark(accountRequestVO.getRemark());
        selector.setCreateAt(accountRequestVO.getCreateAt());
        selector.setCreateBy(accountRequestVO.getCreateBy());
        selector.setUpdateAt(accountRequestVO.getUpdateAt());
        selector.setUpdateBy(accountRequestVO.getUpdateBy());
        return (Page<Account>) this.accountMapper.select(selector);
    }

    /**
     * Returns every account whose value equals the argument, or an empty list when none match.
     */
    public List<Account> getAccountByValue(Integer value) {
        Account account = new Account();
        account.setAccountValue(value);
        List<Account> accountList = this.accountMapper.select(account);
        return accountList;
    }

    /**
     * Inserts the entity and then reads the brand account id back from it, so the generated key is
     * returned only if the insert writes it into the entity.
     */
    public Integer save(Account account) {
        this.accountMapper.insertSelective(account);
        return account.getBrandAccountId();
    }

    /**
     * Nulls the creation fields and the update time so that the selective update leaves those
     * columns as stored; note that the caller's object is modified in place.
     */
    public void updateAccountById(Account updater) {
        updater.setCreateBy(null);
        updater.setCreateAt(null);
        updater.setUpdateAt(null);
        this.accountMapper.updateByPrimaryKeySelective(updater);
    }

    /**
     * Runs one update per id, each setting only the status; an empty array updates nothing, and an
     * exception partway through rolls back the earlier updates through the class transaction.
     */
    public void updateStatusByIds(Integer[] ids, int status) {
        for (Integer id : ids) {
            Account accountUpdater = new Account()
                    .setBrandAccountId(id)
                    .setStatus(status);
            this.accountMapper.updateByPrimaryKeySelective(accountUpdater);
        }
    }

    public AccountService(AccountMapper accountMapper) {
        this.accountMapper = accountMapper;
    }
}
