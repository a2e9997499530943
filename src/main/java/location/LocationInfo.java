/*
 * An immutable address record built through its nested builder. Callers chain setters on
 * LocationInfoBuilder, then build() joins the non-null name parts into one address string and
 * copies every field into a new LocationInfo. The builder's static getters read its fields back,
 * including the address from the last build(). Country, city and admin codes are carried alongside
 * the names but never enter the joined address.
 */
package location;

/**
 * 定位信息对象
 */
public final class LocationInfo {

	/**
	 * 国家名称
	 */
	public final String country;

	/**
	 * 国家代码
	 */
	public final String countryCode;
	
	/**
	 * 省份信息，如：北京市
	 */
	public final String province;

	/**
	 * 城市信息，如：北京市、天津市
	 */
	public final String city;

	/**
	 * 城市代码
	 */
	public final String cityCode;
	
	/**
	 * 行政区域，如：海淀区、朝阳区
	 */		 
	public final String district;

	/**
	 * 街道名
	 */
	public final String street;

	/**
	 * 街道号码
	 */
	public final String streetNumber;
	
	/**
	 * 详细地址信息
	 */
	public final String address;
		
	/**
	 * 行政区划码
	 */
	public final String adminCode;

	/**
	 * 乡镇信息
	 */
	public final String town;

    /**
     * 私有化构造函数
     */
    private LocationInfo(LocationInfoBuilder builder) {
    	// Copies builder values by reference, so later setter calls on the same builder do not
    	// change an instance that has already been built.
    	country = builder.country;
    	countryCode = builder.countryCode;
    	province = builder.province;
    	city = builder.city;
    	cityCode = builder.cityCode;
    	district = builder.district;
    	street = builder.street;
    	streetNumber = builder.streetNumber;
    	address = builder.address;
    	adminCode = builder.adminCode;
    	town = builder.town;
    }

    /**
     * 辅助构造器
     */
    public static class LocationInfoBuilder {

    	// 国家名称
        private String country = null;
        
        // 国家代码
		private String countryCode = null;
		
		// 省份
        private String province = null;
        
        // 城市名称
        private String city = null;
        
        // 城市代码
        private String cityCode = null;

        // 行政区域
        private String district = null;

        // 街道名称
        private String street = null;
        
        // 街道号码
        private String streetNumber = null;
        
        // 详细的地址
        private String address = null;
        
        // 行政区划代码
        private String adminCode = null;
        
        // 乡镇信息
        private String town = null;
        
        //直辖市列表
        public static final String BEIJING = "北京";
    	public static final String TIANJIN = "天津";
    	public static final String CHONGQING = "重庆";
    	public static final String SHANGHAI = "上海";
    	
        /**
         * 设置国家名称
         * @param country
         * @return
         */
        public LocationInfoBuilder setCountry(String country) {
        	// Each setter stores the value as given, null included, and returns the builder for
        	// chaining. Address has no setter and is filled only by build().
        	this.country = country;
        	return this;
        }
        
        /**
         * 设置国家代码
         * @param countryCode
         * @return
         */
        public LocationInfoBuilder setCountryCode(String countryCode) {
        	this.countryCode = countryCode;
        	return this;
        }
        
        /**
         * 设置省份名称
         * @param province
         * @return
         */
        public LocationInfoBuilder setProvince(String province) {
        	this.province = province;
        	return this;
        }

        /**
         * 设置城市名称
         * @param city
         * @return
         */
        public LocationInfoBuilder setCity(String city) {
        	this.city = city;
        	return this;
        }
        
        /**
         * 设置城市代码
         * @param cityCode
         * @return
         */
        public LocationInfoBuilder setCityCode(String cityCode) {
        	this.cityCode = cityCode;
        	return this;
        }

        /**
         * 设置城区名称
         * @param district
         * @return
         */
        public LocationInfoBuilder setDistrict(String district) {
        	this.district = district;
        	return this;
        }

        /**
         * 设置街道名称
         * @param street
         * @return
         */
        public LocationInfoBuilder setStreet(String street) {
        	this.street = street;
        	return this;
        }

        /**
         * 设置街道号码
         * @param streetNumber
         * @return
         */
        public LocationInfoBuilder setStreetNumber(String streetNumber) {
        	this.streetNumber = streetNumber;
        	return this;
        }

        /**
         * 设置行政区划码
         * @param adminCode
         * @return
         */
        public LocationInfoBuilder setAdminCode(String adminCode) {
        	this.adminCode = adminCode;
        	return this;
        }
        
        /**
         * 设置乡镇信息
         * @param town
         * @return
         */
        public LocationInfoBuilder setTown(String town) {
        	this.town = town;
        	return this;
        }
        
        /**
         * 创建对象实例
         * @return
         */
        public LocationInfo build() {
            // Parts are appended in a fixed order: country, province, city, district, town,
            // street, street number. No separators are added and null parts are skipped.
            StringBuffer strBuffer = new StringBuffer();

            if (country != null){
                strBuffer.append(country);
            }

            // 直辖市：国家+省
            if (province != null){
                // Province is written even when it equals the city, so a municipality such as 北京市
                // keeps one copy of its name.
                strBuffer.append(province);
            }

            // 未必有市，例如北京、天津等直辖市
            if (province != null && city != null && !province.equals(city)){
                // City is added only when province is set and differs from it; with province null
                // the city is left out entirely. Example: province 广东省 and city 深圳市 give 广东省深圳市,
                // while province and city both 北京市 give just 北京市.
                strBuffer.append(city);
            }

            // 行政区域：国家+省+城市+行政区域
            if (district != null){
                // 没有城市信息时直接追加district
                if (city == null){
                	// With no city, district is added as is, even if it repeats the province.
                	strBuffer.append(district);
                }
                // 有城市信息时，须保证district与city不同
                else if (!city.equals(district)){
                	// District is compared with the city, not with the text written so far. City
                	// 北京市 with district 北京市 adds nothing here, while district 海淀区 turns 北京市 into
                	// 北京市海淀区.
                	strBuffer.append(district);
                }
            }
            // 乡镇信息：国家+省+城市+行政区域+乡镇
            if (town != null){
            	// Town, street and street number are appended without any duplicate checks.
            	strBuffer.append(town);
            }
            // 最详细：国家+省+城市+行政区域+街道
            if (street != null){
            	strBuffer.append(street);
            }

            if (streetNumber != null){
            	strBuffer.append(streetNumber);
            }

            // An empty buffer leaves address untouched. On a fresh builder it stays null rather
            // than becoming an empty string, and otherwise it keeps any value from an earlier
            // build() call.
            if (strBuffer.length() > 0){
                // 最详细地址：字符串的连接
                this.address = strBuffer.toString();
            }
            // Full trace: country 中国, province 北京市, city 北京市 and district 海淀区 give address
            // 中国北京市海淀区, which the new instance then copies.
            return new LocationInfo(this);
        }
        
        /**
         * 获取国家名称
         * @param builder
         * @return
         */
        public static String getCountry(LocationInfoBuilder builder) {
        	// These static accessors take the builder explicitly. getAddress returns null until a
        	// build() call has found at least one non-null part.
        	return builder.country;
        }
        
        /**
         * 获取国家代码
         * @param builder
         * @return
         */
        public static String getCountryCode(LocationInfoBuilder builder) {
        	return builder.countryCode;
        }
        
        /**
         * 获取省份信息
         * @param builder
         * @return
         */
        public static String getProvince(LocationInfoBuilder builder) {
        	return builder.province;
        }

        /**
         * 获取城市信息
         * @param builder
         * @return
         */
        public static String getCity(LocationInfoBuilder builder) {
        	return builder.city;
        }

        /**
         * 获取城市代码
         * @param builder
         * @return
         */
        public static String getCityCode(LocationInfoBuilder builder) {
        	return builder.cityCode;
        }

        /**
         * 获取行政区域
         * @param builder
         * @return
         */
        public static String getDistrict(LocationInfoBuilder builder) {
        	return builder.district;
        }

        /**
         * 获取街道信息
         * @param builder
         * @return
         */
        public static String getStreet(LocationInfoBuilder builder) {
        	return builder.street;
        }

        /**
         * 获取街道号码
         * @param builder
         * @return
         */
        public static String getStreetNumber(LocationInfoBuilder builder) {
        	return builder.streetNumber;
        }
        
        /**
         * 获取详细地址
         * @param builder
         * @return
         */
        public static String getAddress(LocationInfoBuilder builder) {
        	return builder.address;
        }
        
        /**
         * 获取行政区划码
         * @param builder
         * @return
         */
        public static String getAdminCode(LocationInfoBuilder builder) {
        	return builder.adminCode;
        }

        /**
         * 获取乡镇信息
         * @param builder
         * @return
         */
        public static String getTown(LocationInfoBuilder builder) {
        	return builder.town;
        }
	}
}
