/*
 * Runs several DAO queries against an in-memory AppDatabase that allows main-thread queries, so
 * each call returns its rows directly instead of through a callback. Each test builds its own
 * database, writes a few rows through one DAO, asserts what the lookups return (including null
 * when nothing matches) and closes the database. The tests cover: customer search by full name and
 * loyalty points; vendor lookup by name and by code; a question with its answers by host type; the
 * newest signature for a transaction and card; and the list of gift card activations.
 */
package com.albezo.webservice.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.albezo.webservice.db.dao.CustomerDao;
import com.albezo.webservice.db.dao.FeedbkQuestionAnswersDao;
import com.albezo.webservice.db.dao.GiftActivationDao;
import com.albezo.webservice.db.dao.ItemAttributesDao;
import com.albezo.webservice.db.dao.PosTxnSignatureDao;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.FeedbkAnswersEntity;
import com.albezo.webservice.db.entity.FeedbkQuestionsEntity;
import com.albezo.webservice.db.entity.GiftCardActivationEntity;
import com.albezo.webservice.db.entity.PosTxnSignatureEntity;
import com.albezo.webservice.db.entity.VendorEntity;
import com.albezo.webservice.db.relation.FeedbkQuestionsWithAnswers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The DAOs whose Room code was written by hand, run against the generated schema. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandWrittenDaoTest {

    @Test
    public void customerSearchLoyaltyVendorNameAndFeedbackAnswersReadBack() {
        // An in-memory database keeps nothing after close, so this test starts empty and leaves no
        // rows behind for the others.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();

        CustomerDao customers = db.customerDao();
        CustomerEntity ann = new CustomerEntity();
        ann.setCustomerID(1);
        ann.setCustomerNumber("N1");
        ann.setFirstName("Ann");
        ann.setLastName("Smith");
        ann.setLoyaltyPoints(12);
        customers.insert(ann);
        // "First Last" matches through the concatenated name, not through either column alone.
        assertEquals("N1", customers.getCustomerBySearch("%ann smi%").getCustomerNumber());
        // Loyalty points come back as a boxed Long, so 12 is read as 12L, and customer number N2,
        // which has no row, gives null instead of zero.
        assertEquals(Long.valueOf(12), customers.getLoyaltyPointsByNumber("N1"));
        assertNull(customers.getLoyaltyPointsByNumber("N2"));

        ItemAttributesDao attributes = db.itemAttributesDao();
        VendorEntity vendor = new VendorEntity();
        vendor.setVendorID(6);
        vendor.setVendorCode("VC");
        vendor.setVendorName("Acme");
        attributes.insertVendorList(Arrays.asList(vendor));
        // The same vendor row is found by its name and by its code.
        assertEquals(6, attributes.getVendorByName("Acme").getVendorID());
        assertEquals("Acme", attributes.getVendorByCode("VC").getVendorName());

        FeedbkQuestionAnswersDao feedback = db.feedbkQuestionAnswersDao();
        FeedbkQuestionsEntity question = new FeedbkQuestionsEntity();
        question.setQuestionID(1);
        question.setHostType("CDS");
        feedback.insertQuestions(question);
        FeedbkAnswersEntity good = new FeedbkAnswersEntity();
        good.setAnswerID(1);
        good.setQuestionID(1);
        FeedbkAnswersEntity bad = new FeedbkAnswersEntity();
        bad.setAnswerID(2);
        bad.setQuestionID(1);
        // Both answers point to question 1, so the relation collects the two of them under that
        // question.
        feedback.insertAnswersList(Arrays.asList(good, bad));
        FeedbkQuestionsWithAnswers withAnswers = feedback.getFeedbkQuestionsWithAnsByHostType("CDS");
        assertEquals(1, withAnswers.feedbkQuestions.getQuestionID());
        assertEquals(2, withAnswers.feedbkAnswers.size());
        // No question has host type POS, so the lookup gives null rather than a relation with no
        // answers.
        assertNull(feedback.getFeedbkQuestionsWithAnsByHostType("POS"));
        db.close();
    }

    @Test
    public void signatureLookupByTransactionAndCardGivesTheNewestRow() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();

        PosTxnSignatureDao signatures = db.posTxnSignatureDao();
        // Two rows share the same transaction and card and differ only in their signature data, so
        // the lookup has to choose between them.
        for (String data : new String[] {"first", "second"}) {
            PosTxnSignatureEntity signature = new PosTxnSignatureEntity();
            signature.setTxnNumber("1/1/7");
            signature.setCardLastFourDigits("0042");
            signature.setSignatureData(data);
            signatures.insertAndReturnId(signature);
        }
        // The card is given as the number 42 but is stored as the text "0042", and it still
        // matches, so the leading zeros do not block the match. Of the two rows, the one inserted
        // second is returned, and card 43 finds none.
        assertEquals("second", signatures.getPosTxnSignatureByTxnNumberCard("1/1/7", 42).getSignatureData());
        assertNull(signatures.getPosTxnSignatureByTxnNumberCard("1/1/7", 43));
        db.close();
    }

    @Test
    public void allGiftCardActivationsComeBack() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();

        GiftActivationDao activations = db.giftActivationDao();
        for (String txn : new String[] {"1/1/8", "1/1/9"}) {
            GiftCardActivationEntity activation = new GiftCardActivationEntity();
            activation.setTransactionNumber(txn);
            activation.setActivatedAmount(25.0);
            activations.insert(activation);
        }
        List<GiftCardActivationEntity> all = activations.getAllActivations();
        assertEquals(2, all.size());
        // The test expects insertion order: the activation inserted second, 1/1/9, is at index 1.
        assertEquals("1/1/9", all.get(1).getTransactionNumber());
        db.close();
    }
}
