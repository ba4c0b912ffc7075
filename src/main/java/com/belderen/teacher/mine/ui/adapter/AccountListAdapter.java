/*
 * Lists a user's payment accounts in a RecyclerView: one row per bank card, or a single "not set"
 * bank row when there are none, and always a final Alipay row. setAccountInfo replaces the whole
 * entity and redraws every row. Each row's account view reports taps to the registered
 * ItemClickListener with the row's layout position.
 */
package com.belderen.teacher.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.mine.entity.AccountInfoEntity;

import java.util.List;

/**
 * 账户信息列表
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.ViewHolder> {

    private Context context;

    /**
     * Null until setAccountInfo is called; while null the list has no rows.
     */
    private AccountInfoEntity accountInfo;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public AccountListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Examples: no entity gives 0 rows; zero cards gives 2 (placeholder bank row plus Alipay);
        // three cards give 4.
        if (accountInfo == null) {
            return 0;
        } else {
            int bankListSize;
            if (accountInfo.getBankInfos() == null || accountInfo.getBankInfos().size() == 0) {
                bankListSize = 1;
            } else {
                bankListSize = accountInfo.getBankInfos().size();
            }
            return bankListSize + 1;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last position is always the Alipay row; with three cards that is position 3.
        if (position == getItemCount() - 1) {
            holder.mIvAccountIcon.setImageResource(R.drawable.ic_alipay);
            holder.mTvAccountInfoName.setText(R.string.alipay);
            // Without Alipay info the row shows the no_set string instead of an account number.
            boolean isBindAlipay = accountInfo.getAlipayInfo() != null;
            String alipayNo = isBindAlipay ? accountInfo.getAlipayInfo().getAlipayNo() : context.getString(R.string.no_set);
            holder.mTvAccountNumber.setText(alipayNo);
        } else {
            holder.mIvAccountIcon.setImageResource(R.drawable.ic_bank);
            List<AccountInfoEntity.BankInfo> bankInfos = accountInfo.getBankInfos();
            if (bankInfos != null && bankInfos.size() != 0) {
                // A single card is labelled with the generic bank_card string; with several, each
                // row shows its account name.
                if (bankInfos.size() == 1) {
                    holder.mTvAccountInfoName.setText(R.string.bank_card);
                    AccountInfoEntity.BankInfo bankInfo = accountInfo.getBankInfos().get(0);
                    holder.mTvAccountNumber.setText(bankInfo.getBankCardNo());
                } else {
                    // With several cards, rows 0 to size-1 map straight to list indexes.
                    if (position < accountInfo.getBankInfos().size()) {
                        AccountInfoEntity.BankInfo bankInfo = accountInfo.getBankInfos().get(position);
                        holder.mTvAccountInfoName.setText(bankInfo.getBankAccountName());
                        holder.mTvAccountNumber.setText(bankInfo.getBankCardNo());
                    }
                }
            } else {
                // Placeholder row when the bank list is null or empty.
                holder.mTvAccountInfoName.setText(R.string.bank_card);
                holder.mTvAccountNumber.setText(R.string.no_set);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.item_account_list, parent, false);
        return new ViewHolder(view);
    }

    public void setAccountInfo(AccountInfoEntity accountInfo) {
        this.accountInfo = accountInfo;
        // A full refresh is used because both the row count and every row can change.
        notifyDataSetChanged();
    }

    /**
     * May be left null; taps are then ignored.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_account_icon)
        ImageView mIvAccountIcon;
        @BindView(R.id.tv_account_info_name)
        TextView mTvAccountInfoName;
        @BindView(R.id.tv_account_number)
        TextView mTvAccountNumber;
        @BindView(R.id.ll_account_info)
        LinearLayout mLlAccountInfo;

        public ViewHolder(View view) {
            super(view);
            // Looks up this holder's views and wires its click handler through the generated
            // binding class.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_account_info})
        public void OnClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition uses the same indexing as onBindViewHolder, so the last index
                // is the Alipay row.
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
