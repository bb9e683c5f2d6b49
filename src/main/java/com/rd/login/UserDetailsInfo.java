/*
 * An Android screen that shows a user profile passed in the launching Intent and lets the user
 * edit it. onCreate reads the profile, binds the views and fills them. Tapping a row opens a
 * dialog or a child activity, and results come back through onActivityResult. Both paths only
 * change what the views show. Save first uploads a newly picked avatar (headBitmap) if there is
 * one, then posts the text of the views. On success it updates UserSession and the profile object,
 * then finishes with result 50. State shared across callbacks lives in photoFile, headBitmap,
 * addressCodes, audioPath and dataChanged.
 */
package com.rd.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.user.UserProfile;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.util.AudioUtils;
import com.rd.util.ZipUtils;
import com.rd.util.BitmapUtils;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.util.IconSaver;
import com.rd.util.LogUtils;
import com.rd.util.ShareHelper;
import com.rd.util.TempIconHelper;
import com.rd.util.ThreadPoolHelper;
import com.rd.lib.ui.ExtButton;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.CircleImageView;
import com.landerix.lib.R;

import java.io.File;

import net.simonvt.datepicker.DatePicker;
import net.simonvt.datepicker.DatePickerDialog;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class UserDetailsInfo extends Activity implements View.OnClickListener {

	TextView nameView;
	TextView summaryView;
	private Button saveButton;

	private String nickname;
	private String birthday;
	private String summary;
	private String address;
	private int sex;
	private UserProfile userInfo;
	private Bitmap headBitmap;
	private TextView addressView;
	private ExtButton leftButton;
	private TextView titleView;
	private TextView sexView, idView;
	private TextView birthdayView, phoneView;
	ExtButton addAudioButton;

	ImageView audioIcon;
	String audioPath = null;
	CircleImageView headImage;
	/**
	 * Camera output file, created in showAvatarDialog; it is kept in the saved instance state so
	 * the camera result can still find it if the activity is recreated.
	 */
	private File photoFile;
	public static String changeDataPrompt = "是否更改数据";
	private ImageLoader imageLoader;
	private final int photoRequestCode = 6;
	private final int albumRequestCode = 2;
	private final int cropRequestCode = 3;
	/**
	 * Set true after a successful avatar upload or profile save; back() reads it to decide whether
	 * to return result 50.
	 */
	private boolean dataChanged = false;
	String selectedBirthday;
	/**
	 * Region codes returned by AddressActivity. Only the first three are used, joined as "a-b-c";
	 * while null, the request falls back to the profile's own area value.
	 */
	int[] addressCodes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_user_details_info);
		userInfo = (UserProfile) getIntent().getSerializableExtra("传递信息");
		// Restores the camera file path written by onSaveInstanceState, so the photoRequestCode
		// branch does not dereference a null photoFile after recreation.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		ImageOptions.Builder builder = new ImageOptions.Builder(this,
				"http_user_thumbnail");
		builder.setMemCacheSizePercent(0.1f);
		imageLoader = new ImageLoader(this, 150, 150);
		imageLoader.setMemoryCache(false);
		imageLoader.setLoadingImage(R.drawable.main_video_head_def);
		imageLoader.addImageCache(this, builder);
		dataChanged = false;
		initViews();
		titleView.setText(R.Strings.userdetailsinfotitle);
		showUserInfo();
	}

	void showUserInfo() {
		if (userInfo == null) {
			return;
		}

		nameView.setText(userInfo.getUname());
		sexView.setText(userInfo.getSex() == 0 ? "男" : "女");
		addressView.setText(userInfo.getAddress());
		String birthday = userInfo.getBirthday();
		// A missing birthday, or one stored as the literal text "null", is shown as the epoch
		// default, which showDatePicker can parse.
		if (TextUtils.isEmpty(birthday) || "null".equals(birthday)) {
			birthdayView.setText("1970-01-01");
		} else {
			birthdayView.setText(birthday);
		}
		String avatarUrl = userInfo.getAvstar();
		if (!TextUtils.isEmpty(avatarUrl)) {
			imageLoader.loadImage(avatarUrl, headImage);
		}

		idView.setText("ID:" + userInfo.getId());
		summaryView.setText(userInfo.getInfo());
		phoneView.setText(FileUtils.formatPhone(userInfo.getPhone()));
		loadAudio();
	}

	void loadAudio() {
		// Cleared first so that tapping the audio icon plays nothing until a new download has
		// finished.
		audioPath = null;
		final String audioUrl = UserSession.getInstance().getAudioUrl();

		if (!TextUtils.isEmpty(audioUrl)) {
			ThreadPoolHelper.execute(new Runnable() {
				@Override
				public void run() {
					// The download runs on a pool thread. The icon's visibility is changed back on
					// the UI thread because views may only be touched there.
					audioPath = ZipUtils.download(audioUrl);
					if (!TextUtils.isEmpty(audioPath)) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								audioIcon.setVisibility(View.VISIBLE);
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								audioIcon.setVisibility(View.GONE);
							}
						});
					}
				}
			});
		} else {
			audioIcon.setVisibility(View.GONE);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK, including a cancelled picker or camera, is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case albumRequestCode:
				String picturePath = IconSaver.getImagePath(this, data);
				if (!TextUtils.isEmpty(picturePath)) {
					// Passes cropRequestCode, whose case reads the resulting bitmap into
					// headBitmap.
					TempIconHelper.saveIconDefault(this, picturePath, cropRequestCode);
				}
				break;
			case cropRequestCode:
				try {
					headBitmap = IconSaver.getBitmapFromIntent(data);
					if (headBitmap != null) {
						headImage.setImageBitmap(headBitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case photoRequestCode:
				// Relies on photoFile having been set in showAvatarDialog just before the camera
				// was opened with photoRequestCode.
				TempIconHelper.saveIconDefault(this, photoFile.getAbsolutePath(), cropRequestCode);
				break;
			// EditAudioActivity was started with 36; the audio URL is read again from UserSession
			// and downloaded.
			case 36:
				loadAudio();
				break;
			// EditSummaryActivity returns the edited text under the same key that onClick used to
			// send the current summary.
			case 56:
				summaryView.setText(data.getStringExtra("summary返回字符串"));
				break;
			// AddressActivity returns the display text and the region codes; the codes are stored
			// for submitUserInfo.
			case 58:
				if (data != null) {
					String addressstr = data.getStringExtra("address");
					addressCodes = data.getIntArrayExtra("addressarr");
					addressView.setText(addressstr);
				}

				break;
			default:
				break;
			}
		}
	}

	private void initViews() {
		nameView = (TextView) findViewById(R.Id.detailsinfo_name);
		sexView = (TextView) findViewById(R.Id.detailsinfo_sex);
		birthdayView = (TextView) findViewById(R.Id.detailsinfo_birthday);
		addressView = (TextView) findViewById(R.Id.detailsinfo_address);
		summaryView = (TextView) findViewById(R.Id.detailsinfo_info);
		phoneView = (TextView) findViewById(R.Id.detailsinfo_phone);
		idView = (TextView) findViewById(R.Id.info_layout_id);
		headImage = (CircleImageView) findViewById(R.Id.circlehead);

		leftButton = (ExtButton) findViewById(R.Id.left);
		saveButton = (Button) findViewById(R.Id.right);
		// A product value of 1 only swaps the save button's background.
		if (UserSession.getInstance().getProduct() == 1) {
			saveButton.setBackgroundResource(R.drawable.public_title_sure);
		}
		saveButton.setOnClickListener(this);
		saveButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.Id.title);
		leftButton.setOnClickListener(this);

		audioIcon = (ImageView) findViewById(R.Id.hasaudio);
		audioIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(audioPath)) {
					try {
						AudioUtils.play(UserDetailsInfo.this, audioPath);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		findViewById(R.Id.detailsinfo_linear_sex).setOnClickListener(this);
		findViewById(R.Id.detailsinfo_linear_birthday).setOnClickListener(this);
		findViewById(R.Id.detailsinfo_linear_address).setOnClickListener(this);
		findViewById(R.Id.detailsinfo_linear_name).setOnClickListener(this);
		findViewById(R.Id.detailsinfo_linear_info).setOnClickListener(this);
		findViewById(R.Id.update_head).setOnClickListener(this);
		headImage = (CircleImageView) findViewById(R.Id.circlehead);
		headImage.setOnClickListener(this);
		addAudioButton = (ExtButton) findViewById(R.Id.add_audio);
		addAudioButton.setOnClickListener(this);
		addAudioButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Reached from the system back key, the title bar's left button and a successful save; it
	 * stops audio and sets the result before finishing.
	 */
	public void onBackPressed() {
		AudioUtils.stop();
		back();
		finish();
	}

	@Override
	protected void onDestroy() {
		imageLoader.closeCache();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	@Override
	public void onPause() {
		AudioUtils.stop();
		imageLoader.setPauseWork(true);
		imageLoader.cancelPending();
		super.onPause();
	}

	@Override
	public void onResume() {
		imageLoader.setPauseWork(false);
		super.onResume();
	}

	private void back() {
		// Without a change the result is left unset, which Android reports to the caller as
		// RESULT_CANCELED.
		if (dataChanged) {
			setResult(50);
		}
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.left) {
			onBackPressed();
		} else if (id == R.Id.detailsinfo_linear_sex) {
			showSexDialog();
		} else if (id == R.Id.detailsinfo_linear_birthday) {
			showDatePicker(FileUtils.getInputText(birthdayView));
		} else if (id == R.Id.circlehead) {
			showAvatarDialog();
		} else if (id == R.Id.update_head) {
			showAvatarDialog();
		} else if (id == R.Id.add_audio) {
			startActivityForResult(new Intent(this, EditAudioActivity.class), 36);
		} else if (id == R.Id.right) {
			// The button stays disabled until the request's onFinish or an avatar upload failure
			// enables it again, which blocks double submission.
			saveButton.setEnabled(false);
			DialogHelper.showLoading(this, "修改资料...");

			if (headBitmap != null) {
				ThreadPoolHelper.execute(new Runnable() {
					@Override
					public void run() {
						// The upload works on a copy because uploadAvatar recycles its bitmap
						// after saving it, while headBitmap is still shown in headImage.
						uploadAvatar(headBitmap.copy(Bitmap.Config.ARGB_8888, false));
					}
				});
			} else {
				submitUserInfo();
			}
		}

		else if (id == R.Id.detailsinfo_linear_address) {
			startActivityForResult(new Intent(this, AddressActivity.class), 58);
		} else if (id == R.Id.detailsinfo_linear_name) {
			// The new nickname only changes the view; it is sent when the user saves.
			DialogHelper.showNicknameDialog(this, "修改昵称", new DialogHelper.TextCallback() {
				public void onText(String text) {
					nameView.setText(text);
				}

				public void onCancel() {
				}
			});

		} else if (id == R.Id.detailsinfo_linear_info) {
			Intent i = new Intent(this, EditSummaryActivity.class);
			i.putExtra("summary返回字符串", summaryView.getText().toString().trim());
			startActivityForResult(i, 56);
		}
	}

	private void showAvatarDialog() {
		// Option index 0 opens the album; any other index opens the camera, which writes to a
		// fresh temp file.
		DialogHelper.showSheetDialog(this, "", new String[] { "相册", "拍照" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							IconSaver.openAlbum(UserDetailsInfo.this, albumRequestCode);
						} else {
							photoFile = new File(TempIconHelper
									.newTempIconName());
							Uri uri = Uri.fromFile(photoFile);
							IconSaver.openCamera(UserDetailsInfo.this, uri, photoRequestCode);
						}
					}
				});

	}

	private void showSexDialog() {
		DialogHelper.showGenderDialog(this, new DialogHelper.BooleanCallback() {
			public void onResult(boolean value) {
				if (value) {
					sexView.setText("男");
				} else {
					sexView.setText("女");
				}
			}
		});
	}

	/**
	 * Expects "year-month-day". Text without a dash falls back to year 1970, month 1, day 1. The
	 * month is shifted down, so a part "01" becomes 0.
	 */
	private void showDatePicker(String dateVal) {
		String date[];

		if (dateVal.contains("-")) {
			date = dateVal.split("-");
		} else {
			date = new String[] { "1970", "1", "1" };
		}

		// The picker takes a zero-based month
		DatePickerDialog datePickerDialog = new DatePickerDialog(
				this, dateSetListener, Integer.parseInt(date[0]), Integer
						.parseInt(date[1]) - 1, Integer.parseInt(date[2]));

		datePickerDialog.show();

	}

	/**
	 * Reads the fields from the views rather than from userInfo, so the values sent are the same
	 * ones the success branch copies into the session and the profile.
	 */
	private void submitUserInfo() {
		nickname = FileUtils.getInputText(nameView);
		sex = FileUtils.getInputText(sexView).equals("男") ? 0 : 1;
		address = FileUtils.getInputText(addressView);
		birthday = FileUtils.getInputText(birthdayView);
		summary = FileUtils.getInputText(summaryView);

		String url = "http://api.example/app/openapi/mutual/usermodify";

		HttpClient2.request(
				url,
				new HttpCallback() {
					@Override
					public void onFinish() {
						if (saveButton != null) {
							saveButton.setEnabled(true);
						}

						DialogHelper.dismissLoading();
					}

					public void onFailure(Throwable error) {
						super.onFailure(error);
						DialogHelper.dismissLoading();
						ShareHelper.showToast(UserDetailsInfo.this, "修改失败,稍后重试");
						LogUtils.logError("updateuserinfo___"
								+ error.getMessage());
					}

					// A result of 1 means success. Any other result shows the server's "data" text
					// as a toast. A JSON parse error is only printed; the loading dialog has
					// already been dismissed.
					public void onSuccess(String string) {
						DialogHelper.dismissLoading();

						try {
							TolerantJsonObject jsonResponse = new TolerantJsonObject(string);
							int result = jsonResponse.getInt("result");
							if (1 == result) { // success
								dataChanged = true;
								// The same "a-b-c" join as the request, but an empty string when
								// no region was picked, for the session copy.
								String addressLevels = addressCodes == null ? ""
										: (addressCodes[0] + "-"
												+ addressCodes[1] + "-" + addressCodes[2]);
								// 更新本地数据
								UserSession.getInstance().saveUserInfo(nickname,
										sex, birthday, address, summary,
										addressLevels);
								// 更新其他功能的内存
								ShareHelper.sendLogoutBroadcast(UserDetailsInfo.this);

								// 更新本地数据
								userInfo.setAddress(address);
								userInfo.setSex(sex);
								userInfo.setBirthday(birthday);
								userInfo.setInfo(summary);
								userInfo.setAudioUrl(UserSession.getInstance()
										.getAudioUrl());

								// dataChanged is already true here, so leaving returns result 50.
								onBackPressed();
							} else {
								ShareHelper.showToast(UserDetailsInfo.this,
										jsonResponse.getString("data"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new BasicNameValuePair("guid", userInfo.getGuid()),
				new BasicNameValuePair("nickname", nickname),
				new BasicNameValuePair("sex", Integer.toString(sex)),
				new BasicNameValuePair("area", addressCodes == null ? userInfo
						.getArear() : (addressCodes[0] + "-" + addressCodes[1]
						+ "-" + addressCodes[2])), new BasicNameValuePair(
						"birthday", birthday), new BasicNameValuePair(
						"summary", summary));
	}

	/**
	 * Saves the bitmap to a timestamped file and frees it, then uploads that file. On success the
	 * avatar URL is recorded and the flow continues into submitUserInfo on the UI thread.
	 */
	private void uploadAvatar(Bitmap bitmap) {
		String path = TempIconHelper.newTimestampedIconName();
		BitmapUtils.saveBitmap(bitmap, path, true);
		bitmap.recycle();

		UserUtils.uploadAvatar(path, new UserUtils.AvatarUploadListener() {
			public void onSuccess(String avatarUrl) {
				dataChanged = true;
				userInfo.setAvstar(avatarUrl);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Cleared so that a later save does not upload the same avatar again.
						headBitmap = null;
						submitUserInfo();
					}
				});
			}

			public void onFailure() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only the button state is moved to the UI thread; the loading dialog and
						// the toast are called directly from the listener.
						saveButton.setEnabled(true);
					}
				});
				DialogHelper.dismissLoading();
				ShareHelper.showToast(UserDetailsInfo.this, "修改失败,稍后重试");
			}
		});
	}

	// Formats the picked date as yyyy-MM-dd
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// The month arrives zero-based and is padded before adding one, so month 8 gives "09" and
		// month 9 gives "10". A day of 7 gives "07", while 10 stays "10".
		public void onDateSet(DatePicker d, int year, int month, int day) {
			String date = year + "-";
			if (month < 9) {
				date += "0";
			}
			date += (month + 1) + "-";

			if (day <= 9) {
				date += "0";
			}
			date += day;

			UserDetailsInfo.this.selectedBirthday = date;
			birthdayView.setText(date);
		}
	};
}
