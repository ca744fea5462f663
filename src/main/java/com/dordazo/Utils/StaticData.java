package com.dordazo.Utils;

import com.dordazo.model.ChequeStatus;
import com.dordazo.model.PaymentMode;

import java.util.ArrayList;

/**
 * Fixed lists that the wallet screens offer without asking the server.
 */
public class StaticData {

    public static class PaymentModeData {

        /**
         * The wallet transaction type sent as "type": 1 adds money (a credit), 2 deducts it (a
         * debit). The wallet histories do not filter by it: the hostel history's filters read an
         * entry's type 0 as a credit and 1 as a debit.
         */
        public static class WalletTransaction {
            public static final int ADD_MONEY_INTO_WALLET = 1;
            public static final int DEDUCT_MONEY_FROM_WALLET = 2;
        }

        /**
         * Payment modes; id 1 is the cheque, which asks for the cheque details.
         */
        public static ArrayList<PaymentMode> getPaymentMode() {
            ArrayList<PaymentMode> list = new ArrayList<>();
            list.add(new PaymentMode(0, "Cash"));
            list.add(new PaymentMode(1, "Cheque"));
            list.add(new PaymentMode(2, "Online"));
            return list;
        }

        public static ArrayList<ChequeStatus> getChequeStatusData() {
            ArrayList<ChequeStatus> list = new ArrayList<>();
            list.add(new ChequeStatus(0, "Pending"));
            list.add(new ChequeStatus(1, "Cleared"));
            list.add(new ChequeStatus(2, "Bounced"));
            return list;
        }
    }
}
