/*
 * Base for the replay tests. It starts two TestServers on free ports, and their addresses become
 * the settings server1 and server2. replay publishes the messages to a new Kafka topic, runs
 * KafkaConsumerGoReplay on its own thread with a Comparator wired up, polls the HTML report until
 * enough requests appear, then interrupts the consumer and writes the final reports.
 */
package com.paytm.trafficreplaykafka;

import com.paytm.TestServer;
import com.paytm.comparator.rules.ComparisonDiffChecker;
import com.paytm.comparator.rules.FileWritingRuleDiff;
import com.paytm.comparator.rules.FileWritingRuleLeftEntries;
import com.paytm.comparator.rules.FileWritingRuleRightEntries;
import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;
import com.paytm.utils.HtmlFileWriter;
import com.paytm.utils.ResponseTimeFileReporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.UUID;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.LongSerializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.BeforeAll;

/*
 * Replays messages through the classes as Runner joins them, against the broker of stubs/kafka
 * and two test servers
 */
abstract class ReplayTestBase {

	static TestServer server1, server2;

	@BeforeAll
	static void startServers() throws IOException {
		// Port 0 lets the system pick a free port, which TestServer then stores in the named
		// setting.
		server1 = new TestServer("server1", 0);
		server2 = new TestServer("server2", 0);
	}

	/**
	 * Publishes the messages to a topic of its own, consumes them until the HTML report holds
	 * the given number of requests, and finishes the reports as Runner's shutdown hook does.
	 */
	static Comparator replay(Path dir, int requests, String... messages) throws Exception {
		// A topic of its own keeps messages from earlier tests from being consumed again.
		String topic = "test-" + UUID.randomUUID();
		System.setProperty("topic", topic);
		Properties props = new Properties();
		props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, ConfigReader.getValue("host"));
		try (KafkaProducer<Long, String> producer = new KafkaProducer<>(props, new LongSerializer(), new StringSerializer())) {
			// Waiting on each send puts every message on the broker before consuming starts.
			for (String message : messages)
				producer.send(new ProducerRecord<Long, String>(topic, message)).get();
		}

		String dirName = dir.toString();
		HtmlFileWriter htmlWriter = new HtmlFileWriter(dirName);
		ResponseTimeFileReporter resTimeFileReporter = new ResponseTimeFileReporter(dirName);
		// The diff checker is the class named by classNameDiffChecker, created through its
		// no-argument constructor.
		ComparisonDiffChecker diffChecker = (ComparisonDiffChecker) Class.forName(ConfigReader.getValue("classNameDiffChecker")).getDeclaredConstructor().newInstance();
		Comparator comparator = new Comparator(dirName, new FileWritingRuleLeftEntries(), new FileWritingRuleRightEntries(),
				new FileWritingRuleDiff(), diffChecker, htmlWriter, resTimeFileReporter);
		KafkaConsumerGoReplay consumer = new KafkaConsumerGoReplay(comparator);
		Thread t = new Thread(() -> {
			try {
				consumer.runConsumer();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		});
		t.start();
		Path report = dir.resolve("HtmlReport_1.html");
		// Each request adds one "<li class=" entry, so the split yields entries+1 parts; with
		// requests 2 the loop waits for 3 parts. 600 polls of 100 ms bound the wait to about 60 s.
		for (int i = 0; i < 600 && Files.readString(report).split("<li class=").length <= requests; i++)
			Thread.sleep(100);
		t.interrupt();
		// Interrupting ends runConsumer; the join is bounded so a consumer that does not stop
		// cannot hang the test.
		t.join(30000);

		// The counts are read only after the consumer has stopped, so they are final.
		comparator.writeStatusToStatusFile();
		htmlWriter.finishHtmlFile(comparator.getTotalCount(), comparator.getPassCount(), comparator.getFailCount_Comparable(),
				comparator.getFailCount_notComparable(), comparator.getExceptionCount());
		resTimeFileReporter.finishReport();
		return comparator;
	}
}
