/*
 * Drives the add/edit customer form as one RecyclerView: a head row of editable fields, one row
 * per visit or follow-up, an add row and, when editing, a delete row. Text fields write into the
 * customer bean through watchers that are muted while binding, and choice labels write through
 * SelectDialogFragment callbacks. Taps on visit rows open a date-time picker or the dynamic
 * dialog. The results, and every addition and deletion, go out through three listener interfaces
 * with adapter positions; the adapter never changes dateList itself. If a listener is unset, the
 * matching taps do nothing.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.CustomerBean;
import com.brilalix.healthclub.common.beangson.CustomerOrderdateBean;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.healthclub.ui.weiget.dialog.AddDynamicDialog;
import com.brilalix.healthclub.ui.weiget.dialog.DateTimePickDialog;
import com.brilalix.healthclub.ui.weiget.dialog.ProcessDialogFragment;
import com.brilalix.healthclub.ui.weiget.dialog.SelectDialogFragment;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.TextInputFilter;
import com.brilalix.healthclub.utils.TimesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The editable customer form of AddCustomerActivity. Rows: position 0 the customer's fields, then
 * one row per dateList entry (adapter position p is dateList index p - 1), then the "添加动态" row,
 * and in FUN_MODIFY mode a last "删除客户" row. The form writes straight into getCustomerBean();
 * every change of a visit or follow-up is handed to the listeners, which decide whether it stays
 * local or goes to the server.
 */
public class AdapterAddCoustomer extends RecyclerView.Adapter {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_DATE = 2;
    private static final int TYPE_ADD = 3;
    private static final int TYPE_DELETE = 4;

    /**
     * Labels for the choice dialogs; sexText and typeText map stored codes back to these same
     * strings.
     */
    private final String[] sexs = {"男", "女", "未知"};
    private final String[] custTypeArr = {"场内资源", "场外资源", "自然到店"};

    private Activity mActivity;
    /**
     * Compared with AddCustomerActivity.FUN_MODIFY to decide whether the delete row exists.
     */
    private String funType;
    private CustomerBean customerBean;
    /**
     * Backs rows 1 to size. The host changes it through getDateList and must notify the adapter
     * itself.
     */
    private List<CustomerOrderdateBean> dateList;
    private AddDynamicDialog addDynamicDialog;

    private OnCustomerListener customerListener;
    private OnOrderListener orderListener;
    private OnProcessListener processListener;

    public interface OnCustomerListener {
        void onChangeImage();

        void onRemarkChange(String remark);

        void onDelete();
    }

    public interface OnOrderListener {
        /**
         * Receives only the picked time of a new visit.
         */
        void onAddOrderdate(Calendar c);

        /**
         * @param pos adapter position of the row
         */
        void onUpdateOrderdate(Calendar c, TextView v, int pos);

        /**
         * pos is the adapter position, so the dateList index is pos - 1.
         */
        void onDeleteOrderdate(int pos);
    }

    public interface OnProcessListener {
        /**
         * Receives every field the dynamic dialog returns for a new follow-up.
         */
        void OnAddProcess(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath);

        /**
         * pos is the adapter position of the edited follow-up row.
         */
        void OnChangeProcess(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath, int pos);

        void OnDeleteProcess(int pos);
    }

    /**
     * The form starts empty, sex unknown and type "outer", like the quick-add screen.
     */
    public AdapterAddCoustomer(Activity activity, String funType) {
        mActivity = activity;
        this.funType = funType;
        customerBean = new CustomerBean();
        customerBean.setName("");
        customerBean.setPhone("");
        customerBean.setWx("");
        customerBean.setSex("");
        customerBean.setType("outer");
        customerBean.setRemark("");
        dateList = new ArrayList<>();
    }

    public CustomerBean getCustomerBean() {
        return customerBean;
    }

    public List<CustomerOrderdateBean> getDateList() {
        return dateList;
    }

    /**
     * The dialog last opened from this list (null before the first); the host hands it the
     * picture picker's result.
     */
    public AddDynamicDialog getAddDynamicDialog() {
        return addDynamicDialog;
    }

    public void setRemark(String remark) {
        customerBean.setRemark(remark);
        // Rebinds only the head row; setIfChanged leaves text fields alone where they already
        // match, so their cursor stays put.
        notifyItemChanged(0);
    }

    public void setCustomerListener(OnCustomerListener customerListener) {
        this.customerListener = customerListener;
    }

    public void setOrderListener(OnOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    public void setProcessListener(OnProcessListener processListener) {
        this.processListener = processListener;
    }

    private boolean isModify() {
        return AddCustomerActivity.FUN_MODIFY.equals(funType);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two entries: 0 is the head, 1 and 2 are the entries, 3 is the add row, and
        // 4 is the delete row, which exists only when getItemCount counts it.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position <= dateList.size()) {
            return TYPE_DATE;
        } else if (position == dateList.size() + 1) {
            return TYPE_ADD;
        } else {
            return TYPE_DELETE;
        }
    }

    @Override
    public int getItemCount() {
        // The head and add rows are always present, plus the delete row when modifying: two
        // entries give 5 rows in FUN_MODIFY, otherwise 4.
        return dateList.size() + (isModify() ? 3 : 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        switch (viewType) {
            case TYPE_HEAD:
                return new HeadHolder(inflater.inflate(R.layout.item_rv_add_customer_head, parent, false));
            case TYPE_DATE:
                return new DateHolder(inflater.inflate(R.layout.item_rv_add_customer_date, parent, false));
            case TYPE_ADD:
                return new AddHolder(inflater.inflate(R.layout.item_rv_add_customer_foot, parent, false));
            default:
                return new DeleteHolder(inflater.inflate(R.layout.item_rv_add_customer_delete, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add and delete rows have fixed content and set their clicks in their holders, so
        // nothing is bound for them.
        if (holder instanceof HeadHolder) {
            bindHead((HeadHolder) holder);
        } else if (holder instanceof DateHolder) {
            bindDate((DateHolder) holder, position);
        }
    }

    private void bindHead(final HeadHolder holder) {
        HealthUtil.setAvator(mActivity, holder.ivHead, customerBean.getImgsfilename(), true);
        // The flag stops the watchers from writing these values straight back into the bean.
        holder.binding = true;
        setIfChanged(holder.etName, customerBean.getName());
        setIfChanged(holder.etPhone, customerBean.getPhone());
        setIfChanged(holder.etWx, customerBean.getWx());
        holder.binding = false;
        // These labels are plain TextViews without watchers, so they need no flag.
        holder.tvSex.setText(sexText(customerBean.getSex()));
        holder.tvType.setText(typeText(customerBean.getType()));
        holder.tvRemark.setText(customerBean.getRemark());
    }

    private static void setIfChanged(EditText editText, String value) {
        String text = value == null ? "" : value;
        // Skipping equal text keeps a field the user is typing in from being reset; on a real
        // change the cursor moves to the end.
        if (!text.equals(editText.getText().toString())) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }

    private static String sexText(String sex) {
        // Stored code "1" shows 男 and "0" shows 女; anything else, including the default "", shows
        // 未知.
        if ("1".equals(sex)) {
            return "男";
        } else if ("0".equals(sex)) {
            return "女";
        }
        return "未知";
    }

    private static String typeText(String type) {
        // Any type other than inner or natural, including the default outer, shows 场外资源.
        if ("inner".equals(type)) {
            return "场内资源";
        } else if ("natural".equals(type)) {
            return "自然到店";
        }
        return "场外资源";
    }

    private void bindDate(final DateHolder holder, int position) {
        // Adapter position p maps to dateList index p - 1, skipping the head row.
        final CustomerOrderdateBean bean = dateList.get(position - 1);
        // Follow-ups show their own time, a green tag and the detail icon. All other entries show
        // the visit date, an orange tag and the visit status.
        if (CustomerOrderdateBean.TYPE_PROCESS.equals(bean.getVisitType())) {
            holder.tvDate.setText(formatDate(bean.getProcessTime()));
            holder.tvProcessType.setTextColor(ContextCompat.getColor(mActivity, R.color.textGreen));
            holder.tvProcessType.setText("(跟进)");
            holder.tvVisitStatus.setVisibility(View.GONE);
            holder.ivDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setText(formatDate(bean.getDate()));
            holder.tvProcessType.setTextColor(ContextCompat.getColor(mActivity, R.color.textOrange));
            holder.tvProcessType.setText("(预约)");
            holder.ivDetail.setVisibility(View.GONE);
            holder.tvVisitStatus.setText(bean.getVisitorstatusname());
            holder.tvVisitStatus.setVisibility(View.VISIBLE);
        }
    }

    private static String formatDate(Date date) {
        // A null date shows as empty text.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * The row's dateList entry, or null when the row has moved away since the tap.
     */
    private CustomerOrderdateBean entryAt(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being removed or
        // is not yet laid out. The bounds reject that value, the head row 0 and the rows after the
        // entries. Example: with 3 entries, only positions 1 to 3 return an entry.
        int pos = holder.getAdapterPosition();
        if (pos < 1 || pos > dateList.size()) {
            return null;
        }
        return dateList.get(pos - 1);
    }

    private void editOrder(final DateHolder holder) {
        CustomerOrderdateBean bean = entryAt(holder);
        if (bean == null) {
            return;
        }
        // Starts at the entry's date, or at the current time when it has none.
        final Calendar c = Calendar.getInstance();
        if (bean.getDate() != null) {
            c.setTime(bean.getDate());
        }
        DateTimePickDialog dialog = new DateTimePickDialog(mActivity, c);
        dialog.setOnDateTimeSetListener(new DateTimePickDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                // Seconds are zeroed; milliseconds are left as they were.
                c.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0);
                // The position is read again when the time is picked, since rows may have moved
                // while the dialog was open. pos > 0 keeps out the head row and NO_POSITION.
                int pos = holder.getAdapterPosition();
                if (orderListener != null && pos > 0) {
                    orderListener.onUpdateOrderdate(c, holder.tvDate, pos);
                }
            }

            @Override
            public void onCancle() {
            }
        });
    }

    private void editProcess(final DateHolder holder) {
        CustomerOrderdateBean bean = entryAt(holder);
        if (bean == null) {
            return;
        }
        // An entry without a follow-up time gives the dialog empty text.
        String processTime = bean.getProcessTime() == null ? "" : TimesUtil.long2String(bean.getProcessTime().getTime());
        // Kept in the field so the host can hand the picture picker's result to this dialog.
        addDynamicDialog = new AddDynamicDialog(mActivity);
        addDynamicDialog.setAddCustView(AddDynamicDialog.TYPE_CHANGE, "", bean.getProcessRemark(), processTime, bean.getProcessImage(),
                new AddDynamicDialog.OnDialogReturn() {
                    @Override
                    public void onDialogReturn(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath) {
                        // Read again at return time, for the same reason as in editOrder.
                        int pos = holder.getAdapterPosition();
                        if (processListener != null && pos > 0) {
                            processListener.OnChangeProcess(fromType, type, orderTime, content, processTime, imagePath, pos);
                        }
                    }
                });
    }

    private void addDynamic() {
        // Replaces the dialog held for the host, so picture results go to this new one.
        addDynamicDialog = new AddDynamicDialog(mActivity);
        addDynamicDialog.setAddCustView(AddDynamicDialog.TYPE_ADD_CUST, "", "", "", "", new AddDynamicDialog.OnDialogReturn() {
            @Override
            public void onDialogReturn(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath) {
                // Type 预约 is a visit, and only its time is passed on. Any other type is sent as a
                // follow-up with all its fields.
                if ("预约".equals(type)) {
                    if (orderListener != null) {
                        orderListener.onAddOrderdate(orderTime);
                    }
                } else if (processListener != null) {
                    processListener.OnAddProcess(fromType, type, orderTime, content, processTime, imagePath);
                }
            }
        });
    }

    /**
     * Opens the choice list on the current label; the choice goes to {@code chosen}, then shows in
     * {@code label}.
     */
    private void choose(String[] items, String current, String tag, final TextView label,
                        final SelectDialogFragment.DialogListenser chosen) {
        SelectDialogFragment fragment = SelectDialogFragment.newInstance(items, current);
        fragment.setCancelable(true);
        fragment.show(mActivity.getFragmentManager(), tag);
        fragment.setListenser(new SelectDialogFragment.DialogListenser() {
            @Override
            public void onItemClick(String text) {
                // The caller's mapping from label to stored code updates the bean before the label
                // changes.
                chosen.onItemClick(text);
                label.setText(text);
            }
        });
    }

    /**
     * There is only one head row, so its listeners write to the adapter's single customerBean.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        EditText etName;
        TextView tvSex;
        EditText etPhone;
        EditText etWx;
        TextView tvType;
        TextView tvRemark;
        /**
         * True while bind writes the bean's values into the fields, so the watchers skip them.
         */
        boolean binding;

        HeadHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            etName = (EditText) itemView.findViewById(R.id.et_name);
            tvSex = (TextView) itemView.findViewById(R.id.tv_sex);
            etPhone = (EditText) itemView.findViewById(R.id.et_phone);
            etWx = (EditText) itemView.findViewById(R.id.et_wx);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);

            // Same limits as the quick-add screen: name up to 10 characters, WeChat id up to 20.
            etName.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(10)});
            etWx.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(20)});
            etName.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    // Values are trimmed when stored, while the field itself keeps any spaces.
                    customerBean.setName(text.trim());
                }
            });
            etPhone.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    customerBean.setPhone(text.trim());
                }
            });
            etWx.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    customerBean.setWx(text.trim());
                }
            });
            itemView.findViewById(R.id.rl_image_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerListener != null) {
                        customerListener.onChangeImage();
                    }
                }
            });
            tvSex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(sexs, sexText(customerBean.getSex()), "select_sex", tvSex, new SelectDialogFragment.DialogListenser() {
                        @Override
                        public void onItemClick(String text) {
                            // Labels map back to codes: 男 to "1", 女 to "0", and 未知 to "".
                            switch (text) {
                                case "男":
                                    customerBean.setSex("1");
                                    break;
                                case "女":
                                    customerBean.setSex("0");
                                    break;
                                default:
                                    customerBean.setSex("");
                                    break;
                            }
                        }
                    });
                }
            });
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(custTypeArr, typeText(customerBean.getType()), "select_type", tvType, new SelectDialogFragment.DialogListenser() {
                        @Override
                        public void onItemClick(String text) {
                            // 场内资源 becomes inner, 自然到店 becomes natural, and anything else becomes
                            // outer.
                            switch (text) {
                                case "场内资源":
                                    customerBean.setType("inner");
                                    break;
                                case "自然到店":
                                    customerBean.setType("natural");
                                    break;
                                default:
                                    customerBean.setType("outer");
                                    break;
                            }
                        }
                    });
                }
            });
            itemView.findViewById(R.id.ll_remark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerListener != null) {
                        // Only the current remark goes to the host. The head row has no remark
                        // editor of its own, and setRemark writes a new value back into the form.
                        customerListener.onRemarkChange(customerBean.getRemark());
                    }
                }
            });
        }

        /**
         * Only afterTextChanged does anything: it passes the full new text unless the holder is
         * binding.
         */
        abstract class Watcher implements TextWatcher {
            abstract void changed(String text);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!binding) {
                    changed(s.toString());
                }
            }
        }
    }

    /**
     * A visit or follow-up: a tap edits it (visits get a time picker, follow-ups the dynamic
     * dialog), a long press deletes it, the detail icon shows a follow-up.
     */
    class DateHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvProcessType;
        TextView tvVisitStatus;
        ImageView ivDetail;

        DateHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvProcessType = (TextView) itemView.findViewById(R.id.tv_process_type);
            tvVisitStatus = (TextView) itemView.findViewById(R.id.tv_visit_status);
            ivDetail = (ImageView) itemView.findViewById(R.id.iv_detail);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up at tap time, so a stale or removed row does nothing.
                    CustomerOrderdateBean bean = entryAt(DateHolder.this);
                    if (bean == null) {
                        return;
                    }
                    if (CustomerOrderdateBean.TYPE_PROCESS.equals(bean.getVisitType())) {
                        editProcess(DateHolder.this);
                    } else {
                        editOrder(DateHolder.this);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CustomerOrderdateBean bean = entryAt(DateHolder.this);
                    if (bean == null) {
                        // Returning false leaves the long press unconsumed when the row has gone.
                        return false;
                    }
                    // The listeners get the adapter position, not the dateList index.
                    int pos = getAdapterPosition();
                    if (CustomerOrderdateBean.TYPE_PROCESS.equals(bean.getVisitType())) {
                        if (processListener != null) {
                            processListener.OnDeleteProcess(pos);
                        }
                    } else if (orderListener != null) {
                        orderListener.onDeleteOrderdate(pos);
                    }
                    // Consuming the long press keeps a click from following it.
                    return true;
                }
            });
            ivDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerOrderdateBean bean = entryAt(DateHolder.this);
                    if (bean == null) {
                        return;
                    }
                    // The follow-up time is passed as its millisecond text and shown as a date
                    // only.
                    String date = bean.getProcessTime() == null ? ""
                            : TimesUtil.timestampToStringS(bean.getProcessTime().getTime() + "", "yyyy-MM-dd");
                    ProcessDialogFragment processDialogFragment = ProcessDialogFragment.newInstance(date,
                            bean.getProcessRemark(), bean.getProcessImage());
                    processDialogFragment.setCancelable(true);
                    processDialogFragment.show(mActivity.getFragmentManager(), "blur_process");
                }
            });
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a fresh dialog on every tap.
                    addDynamic();
                }
            });
        }
    }

    class DeleteHolder extends RecyclerView.ViewHolder {
        DeleteHolder(View itemView) {
            super(itemView);
            // This row is created only in FUN_MODIFY, where getItemCount counts it.
            itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerListener != null) {
                        customerListener.onDelete();
                    }
                }
            });
        }
    }
}
