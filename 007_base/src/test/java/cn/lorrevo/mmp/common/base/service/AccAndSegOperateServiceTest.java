/*
 * Runs dispose against the database through the Spring context. The account test checks balance
 * and use count after an INIT and a subtraction, the kinds of records written, and refusals for an
 * overdraw and for an account the card lacks. The segment test checks that a second INIT replaces
 * the end date, takes type and business type from the config and logs both changes. Each test
 * works on its own card number so rows from other data do not interfere.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.BaseTestApplication;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccountCampaignRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegmentCampaignRecord;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.CardAccountCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Account and segment changes go through AccAndSegOperateService.dispose; each test rolls back.
 */
@SpringBootTest(classes = BaseTestApplication.class)
@Transactional
class AccAndSegOperateServiceTest {
    /**
     * One day in milliseconds, used to build validity windows around now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Autowired
    private AccAndSegOperateService accAndSegOperateService;
    @Autowired
    private CardAccountMapper cardAccountMapper;
    @Autowired
    private CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper;
    @Autowired
    private CardSegmentMapper cardSegmentMapper;
    @Autowired
    private CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper;

    /**
     * JUnit makes a new instance per test, so each test gets its own number, between 990000000000
     * and 990999999999 since nanoTime is taken mod 10^9.
     */
    private final Long cardNo = 990000000000L + System.nanoTime() % 1000000000L;

    @Test
    void initThenUseAccountKeepsBalanceAndRefusesOverdraw() {
        Date now = new Date();
        // Start a day back and end a day ahead, so the account is inside its validity window when
        // the later modify checks it at its own now.
        accAndSegOperateService.dispose(AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_ACCOUNT, "t-init")
                .addInitAcc(2001, 100, new Date(now.getTime() - DAY), new Date(now.getTime() + DAY), 5, "S1", SegAndAccEnum.AccountClass.MMP_SPECIAL)
                .build());
        // Adds 0 and subtracts 30, so 100 becomes 70 and one use is counted.
        accAndSegOperateService.dispose(AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_ACCOUNT, "t-use")
                .addModifyAcc(2001, 0, 30, "S1").build());

        CardAccount account = cardAccountMapper.selectByPrimaryKey(CardAccount.builder().cardNo(cardNo).accountId(2001).build());
        assertEquals(70, account.getAccountValue());
        assertEquals(1, account.getAccountUseCount());
        // Sorted so the check does not depend on record order; the zero add writes no ADD record,
        // leaving just INIT and SUB.
        List<Integer> recordTypes = cardAccountCampaignRecordMapper.select(CardAccountCampaignRecord.builder().cardNo(cardNo).build())
                .stream().map(CardAccountCampaignRecord::getType).sorted().collect(Collectors.toList());
        assertEquals(List.of(SegAndAccEnum.AccountChangeType.ACCOUNT_CHANGE_TYPE_INIT.getType(),
                SegAndAccEnum.AccountChangeType.ACCOUNT_CHANGE_TYPE_SUB_VALUE.getType()), recordTypes);

        // 71 is one more than the 70 left, so the balance check refuses it with the account error
        // code.
        BaseException overdraw = assertThrows(BaseException.class, () -> accAndSegOperateService.dispose(
                AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_ACCOUNT, "t-over").addModifyAcc(2001, 0, 71, "S1").build()));
        assertEquals(CodeAndMsg.MEMBER_INFO_ACCOUNT_WRONG.getCode(), overdraw.getCode());
        // Account 2002 was never initialised on this card, so the modify stops at the existence
        // check.
        assertThrows(BaseException.class, () -> accAndSegOperateService.dispose(
                AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_ACCOUNT, "t-none").addModifyAcc(2002, 0, 1, "S1").build()));
    }

    @Test
    void initSegmentTakesTypeFromConfigAndReplacesHeldSegment() {
        Date now = new Date();
        // The config supplies type and business type; the item passes null for three of its own
        // fields.
        ConfigSegment config = ConfigSegment.builder().segmentNo(2101).businessType("ticketpool").type("Siebel Segment").build();
        accAndSegOperateService.dispose(AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_SEGMENT, "t-seg1")
                .addInitSeg(2101, now, new Date(now.getTime() + DAY), "2101", null, null, null, SegAndAccEnum.SegmentClass.MMP_NORMAL, config)
                .build());
        // The same segment is initialised again with an end date one day later, which must
        // overwrite the first row.
        Date newEnd = new Date(now.getTime() + 2 * DAY);
        accAndSegOperateService.dispose(AccAndSegOperate.newBuilder(cardNo, OperationType.API_OP_SEGMENT, "t-seg2")
                .addInitSeg(2101, now, newEnd, "2101", null, null, null, SegAndAccEnum.SegmentClass.MMP_NORMAL, config)
                .build());

        CardSegment segment = cardSegmentMapper.selectByPrimaryKey(CardSegment.builder().cardNo(cardNo).segmentNo(2101).build());
        assertEquals("Siebel Segment", segment.getSegmentType());
        assertEquals("ticketpool", segment.getBusinessType());
        // Compared in whole seconds, as the stored date may not keep milliseconds.
        assertEquals(newEnd.getTime() / 1000, segment.getSegmentEndDate().getTime() / 1000);
        // Both INIT calls write a record, so there are two records though only one segment row
        // remains.
        assertEquals(2, cardSegmentCampaignRecordMapper.selectCount(CardSegmentCampaignRecord.builder().cardNo(cardNo).build()));
    }
}
